/*
 * Builds a pack file from the first .json file in the working folder. After reading two numbers
 * from publickey.txt and privatekey.txt, it turns the files under the images folder, and under the
 * sounds folder if there is one, into Base64 entries. It appends them as "images" and "sounds"
 * blocks before the root's closing brace and hashes the UTF-8 text. It then raises the masked hash
 * to a power modulo a number and writes the text followed by the result's digits. The images
 * folder is required.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.util.Base64;

public class CreateDataPack_2
{
    public static void main(String[] args)
    {
        System.out.println("Creating data pack...");
        
        String[] EXTENSIONS = new String[] {"json"};
        final FilenameFilter JSON_FILTER = new FilenameFilter() {
            @Override
            public boolean accept(final File dir, final String name) {
                for (final String ext : EXTENSIONS) {
                    if (name.endsWith("." + ext)) {
                        return (true);
                    }
                }
                return (false);
            }
        };
        
        // listFiles gives no set order, so with several .json files the first one listed is used.
        File[] arr = new File(".").listFiles(JSON_FILTER);
        
        if(arr.length == 0) System.out.println("JSON file missing.");
        else
        {
            String json = readFile(arr[0]);
            
            BigInteger publicKey = null;
            try
            {
                String publicKeyText = readNumber(new File("publickey.txt"));
                // A missing or empty file makes readNumber return null and the constructor throw,
                // which is reported as missing; text that is not an integer gets the same message.
                publicKey = new BigInteger(publicKeyText);
            }
            catch(Exception ex)
            {
                System.out.println("Public key missing.");
            }
            
            BigInteger privateKey = null;
            try
            {
                String privateKeyText = readNumber(new File("privatekey.txt"));
                privateKey = new BigInteger(privateKeyText);
            }
            catch(Exception ex)
            {
                System.out.println("Private key missing.");
            }
            
            if(publicKey == null || privateKey == null) return;
            
            String images = getImages("images");
            String sounds = getSounds("sounds");
            
            // Checked only after both keys load. An images folder that exists but is empty still
            // yields a block with no entries.
            if(images == null)
            {
                System.out.println("Images missing.");
                return;
            }

            try
            {
                // Drops the root brace; the blocks go after the last value.
                json = json.substring(0, json.lastIndexOf("}"));

                // Only whitespace is stripped, and the blocks go right after the last non-space
                // character.
                int insertIdx = json.stripTrailing().length();
                // Images always gets ",\n" in front of it, sounds only when its folder exists, and
                // "\n}" restores the brace.
                json = json.substring(0, insertIdx) + ",\n" + images
                        + (sounds != null ? (",\n" + sounds) : "") + "\n}";

                // 10 and 13 are the lengths of the quoted key names; each value runs from the next
                // quote to the one after it.
                int index = json.indexOf("\"packName\"") + 10;
                int start = json.indexOf("\"", index) + 1;
                int end = json.indexOf("\"", start);
                String packName = json.substring(start, end);

                index = json.indexOf("\"versionName\"") + 13;
                start = json.indexOf("\"", index) + 1;
                end = json.indexOf("\"", start);
                String packPublicVersion = json.substring(start, end);

                // readFile joined lines with the platform separator, so for the same input file
                // these bytes, and the hash, differ between platforms.
                byte[] bytes = json.getBytes("UTF-8");
                int hash = bytesHashCode(bytes, 0, bytes.length - 1, null, null);
                // publickey.txt supplies the modulus and privatekey.txt the exponent; a modulus
                // that is not positive throws into the catch below.
                BigInteger encrypted = encryptHashcode(hash, publicKey, privateKey);

                // The digits follow the text with no separator.
                String packContent = json + encrypted.toString();
                String filepath = packName + "_v" + packPublicVersion + ".gmsdp2.bin";

                File file = new File(filepath);
                if (!file.exists())
                {
                    file.createNewFile();
                }

                // Replaces any file with the same name.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filepath), "UTF-8"));
                writer.write(packContent);
                writer.close();

                System.out.println("Success!\nPack created in " + filepath);
            }
            catch(Exception ex)
            {
                System.out.println("An error occurred.");
            }
        }
    }
    
    /**
     * A missing folder gives null; otherwise the entries are wrapped in the block after the last
     * entry's trailing comma is removed.
     */
    private static String getImages(String path)
    {
        File dir = new File(path);
        if(dir.isDirectory())
        {
            String images = getDirectoryFiles(dir);
            if(!images.isEmpty()) images = images.substring(0, images.length() - 1);
            return "\t\"images\": {" + images + "\n\t}";
        }
        return null;
    }
    
    /**
     * Works like getImages, under the "sounds" key.
     */
    private static String getSounds(String path)
    {
        File dir = new File(path);
        if(dir.isDirectory())
        {
            String sounds = getDirectoryFiles(dir);
            if(!sounds.isEmpty()) sounds = sounds.substring(0, sounds.length() - 1);
            return "\t\"sounds\": {" + sounds + "\n\t}";
        }
        return null;
    }
    
    /**
     * Each file becomes one line ending in a comma: the folder's own files first, then those of
     * its subfolders, in one flat list. The caller strips the final comma.
     */
    private static String getDirectoryFiles(File dir)
    {
        String sFiles = "";
        String sDirs = "";
        
        try
        {
            for(File f : dir.listFiles())
            {
                if(f.isDirectory()) sDirs = sDirs + getDirectoryFiles(f);
                else
                {
                    FileInputStream fileStream = new FileInputStream(f);
                    byte[] fileData = new byte[(int)f.length()];
                    fileStream.read(fileData);
                    fileStream.close();

                    String fileDataString = Base64.getEncoder().encodeToString(fileData);
                    sFiles = sFiles + "\n\t\t\"" + f.getName() + "\" : \"" + fileDataString + "\",";
                }
            }
        }
        catch(IOException ex)
        {
            // A read failure stops the listing, but the entries gathered before it are still
            // returned.
            ex.printStackTrace();
        }
        
        return sFiles + sDirs;
    }
    
    /**
     * Clears the sign bit (for example, -1 becomes 2147483647) and returns that base to the
     * exponent, mod the modulus.
     */
    private static BigInteger encryptHashcode(long hash, BigInteger modulus, BigInteger exponent)
    {
        BigInteger masked = BigInteger.valueOf(hash & 0x7fffffff);
        BigInteger result = masked.modPow(exponent, modulus);
        return result;
    }
    
    /**
     * Joins the lines with the platform separator, ending the last line with one too; returns null
     * on a read error.
     */
    private static String readFile(File textFile)
    {
        try
        {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(textFile), "UTF-8"));
            String line;

            while ((line = bufferedReader.readLine()) != null)
            {
                sb.append(line);
                sb.append(System.lineSeparator());
            }
            bufferedReader.close();
            return sb.toString();
        }
        catch (IOException ex)
        {
        }
        return null;
    }
    
    /**
     * Returns only the first line, read with the default charset, or null if the file is missing,
     * empty or unreadable.
     */
    private static String readNumber(File textFile)
    {
        try
        {
            FileReader fileReader = new FileReader(textFile);
            BufferedReader bufferedReader = new BufferedReader(fileReader);

            String line = bufferedReader.readLine();
            
            bufferedReader.close();
            fileReader.close();
            return line;
        }
        catch (IOException ex) { }
        return null;
    }
    
    /**
     * Computes 31*result + b over data[from..to] inclusive, starting from 1 or from previousHash,
     * with int overflow wrapping; {1, 2} gives 994. Bytes found in exclude are skipped, and null
     * data returns previousHash or 0.
     */
    public static int bytesHashCode(byte data[], int from, int to, byte[] exclude, Integer previousHash)
    {
        if(data == null) return previousHash == null ? 0 : previousHash;
        int result = previousHash == null ? 1 : previousHash;
        
        if(exclude == null)
        {
            for(int i = from; i <= to; i++) result = 31*result + data[i];
            return result;
        }

        int exlen = exclude.length;
        for(int i = from; i <= to; i++)
        {
            byte b = data[i];
            boolean process = true;
            for(int j = 0; process && j < exlen; j++)
                if(exclude[j] == b) process = false;
            if(process) result = 31*result + b;
        }
        return result;
    }
}
