/*
 * Builds a pack file from the first .json file in the working folder by parsing it with org.json.
 * After loading two numbers from publickey.txt and privatekey.txt, it sets the "images" and
 * "sounds" members to objects that map each file name under those folders to its Base64 text. It
 * then serializes the object, hashes its UTF-8 bytes and raises the masked hash to a power modulo
 * a number. The serialized text is written followed by the result's digits, so the input file's
 * whitespace is not kept.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateDataPack_json
{
    public static void main(String[] args)
    {
        System.out.println("Creating data pack...");
        
        // listFiles gives no set order; the first match is used.
        File[] arr = new File(".").listFiles((dir, name) -> name.endsWith(".json"));
        
        if(arr.length == 0) System.out.println("JSON file missing.");
        else
        {
            JSONObject json;
            try
            {
                // Malformed JSON ends the run here.
                json = new JSONObject(readFile(arr[0]));
            }
            catch(JSONException ex)
            {
                System.out.println("An error occurred.");
                return;
            }
            
            BigInteger publicKey = null;
            try
            {
                // readNumber gives null for a missing or empty file, so the constructor throws and
                // the message prints; text that is not a number does the same.
                publicKey = new BigInteger(readNumber(new File("publickey.txt")));
            }
            catch(Exception ex)
            {
                System.out.println("Public key missing.");
            }
            
            BigInteger privateKey = null;
            try
            {
                privateKey = new BigInteger(readNumber(new File("privatekey.txt")));
            }
            catch(Exception ex)
            {
                System.out.println("Private key missing.");
            }
            
            // Both keys are tried first, so each missing one is reported before the run stops.
            if(publicKey == null || privateKey == null) return;
            
            // A missing or empty folder leaves the key as the JSON file had it.
            JSONObject images = new JSONObject();
            getDirectoryFiles(images, "images");
            // put replaces any value the JSON file had for this key.
            if(!images.isEmpty()) json.put("images", images);
            JSONObject sounds = new JSONObject();
            getDirectoryFiles(sounds, "sounds");
            if(!sounds.isEmpty()) json.put("sounds", sounds);
            
            try
            {
                // getString throws if a key is missing or not a string, and the catch below
                // reports it.
                String packName = json.getString("packName");
                String packPublicVersion = json.getString("versionName");
                
                // The same compact serialization is both hashed and written, so the check value
                // matches the text in the file.
                String content = json.toString();
                byte[] bytes = content.getBytes("UTF-8");
                int hash = bytesHashCode(bytes, 0, bytes.length - 1, null, null);
                // publickey.txt gives the modulus and privatekey.txt the exponent.
                BigInteger encrypted = encryptHashcode(hash, publicKey, privateKey);
                
                String filepath = packName + "_v" + packPublicVersion + ".gmsdp2.bin";
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filepath), "UTF-8"));
                writer.write(content + encrypted.toString());
                writer.close();
                
                System.out.println("Success!\nPack created in " + filepath);
            }
            catch(Exception ex)
            {
                System.out.println("An error occurred.");
            }
        }
    }
    
    static void getDirectoryFiles(JSONObject object, String path)
    {
        File dir = new File(path);
        if(dir.isDirectory()) getDirectoryFiles(object, dir);
    }
    
    /**
     * Puts each file's Base64 under its name. Subfolders are flattened into the same object.
     */
    static void getDirectoryFiles(JSONObject object, File dir)
    {
        try
        {
            for(File f : dir.listFiles())
            {
                if(f.isDirectory()) getDirectoryFiles(object, f);
                else
                {
                    FileInputStream fileStream = new FileInputStream(f);
                    byte[] fileData = new byte[(int)f.length()];
                    fileStream.read(fileData);
                    fileStream.close();
                    // put replaces an earlier value with the same name, so of two files sharing a
                    // name in different subfolders, only the one listed later stays.
                    object.put(f.getName(), Base64.getEncoder().encodeToString(fileData));
                }
            }
        }
        catch(IOException ex)
        {
            // A read failure stops the listing; entries put before it stay in the object.
            ex.printStackTrace();
        }
    }
    
    /**
     * Clears the sign bit (for example, -1 becomes 2147483647) and then computes base to the
     * exponent, mod the modulus; a modulus that is not positive throws.
     */
    private static BigInteger encryptHashcode(long hash, BigInteger modulus, BigInteger exponent)
    {
        BigInteger masked = BigInteger.valueOf(hash & 0x7fffffff);
        BigInteger result = masked.modPow(exponent, modulus);
        return result;
    }
    
    /**
     * Returns the lines joined with the platform separator, or null on a read error.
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
     * Returns only the first line, or null if the file is missing, empty or unreadable.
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
     * With no exclusions and a null previousHash, this equals Arrays.hashCode over data[from..to],
     * to inclusive; bytes found in exclude are skipped.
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
