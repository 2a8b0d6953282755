/*
 * Builds a pack file from the first .json file in the working folder. After reading two numbers
 * from publickey.txt and privatekey.txt, it adds name styles and dex entries from optional CSV
 * files, then lifts any "sounds" and "images" blocks out of the text. It merges those blocks with
 * Base64 copies of the files in the sounds and images folders and appends the rebuilt blocks
 * before the root's closing brace. It then hashes the UTF-8 bytes of the result, raises the masked
 * hash to a power modulo a number, and writes the text followed by that number's decimal digits.
 * The edits work on raw text, so the JSON layout (tabs, line breaks, spacing around colons) must
 * match the patterns searched for.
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

public class CreateDataPack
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
        
        // listFiles gives no set order, so with several .json files arr[0] is whichever one is
        // listed first.
        File[] arr = new File(".").listFiles(JSON_FILTER);
        
        if(arr.length == 0) System.out.println("JSON file missing.");
        else
        {
            String json = readFile(arr[0]);
            
            BigInteger publicKey = null;
            try
            {
                String publicKeyText = readNumber(new File("publickey.txt"));
                // readNumber returns null for a missing or empty file, and new BigInteger(null)
                // then throws, so both cases print the message; text that is not a decimal integer
                // does too.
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
            
            // Both key files are checked before returning, so each missing one gets its own
            // message.
            if(publicKey == null || privateKey == null) return;
            
            // Both CSV steps look for "\r\n" indents, which readFile joins lines with on every
            // platform.
            json = addMonsterNamesStyles(json);
            json = addMonsterDexEntries(json);
            
            String currentSounds = "";
            // 13 is the length of the searched text, so soundsIdx lands just after "{"; when the
            // key is absent, lastIndexOf gives -1, soundsIdx is 12 and the test rejects it.
            int soundsIdx = json.lastIndexOf("\n\t\"sounds\": {") + 13;
            if(soundsIdx > 13)
            {
                int soundsEndIdx = json.indexOf("\n\t}", soundsIdx);
                // The appended comma makes the last entry end like the others, in the same form as
                // the entries getDirectoryFiles adds; one trailing comma is stripped later.
                currentSounds = json.substring(soundsIdx, soundsEndIdx) + ",";
                // soundsIdx - 12 keeps the newline before the key; soundsEndIdx + 4 skips the
                // three characters of "\n\t}" plus the one after them, which is the comma when
                // another member follows.
                json = json.substring(0, soundsIdx - 12) + json.substring(soundsEndIdx + 4);
            }
            
            String currentImages = "";
            // Searched in the text left after the sounds cut, because that cut shifts every later
            // index.
            int imagesIdx = json.lastIndexOf("\n\t\"images\": {") + 13;
            if(imagesIdx > 13)
            {
                int imagesEndIdx = json.indexOf("\n\t}", imagesIdx);
                currentImages = json.substring(imagesIdx, imagesEndIdx) + ",";
                json = json.substring(0, imagesIdx - 12) + json.substring(imagesEndIdx + 4);
            }
            
            // Without a folder, a lifted block's entries come back unchanged; a block with no
            // entries at all comes back null and is left out.
            String images = getDirectoryFiles("images", currentImages);
            String sounds = getDirectoryFiles("sounds", currentSounds);
            
            try
            {
                // Drops the root closing brace. The blocks go after the last value, in place of
                // the white space and the comma that a block cut from the end leaves behind it.
                json = json.substring(0, json.lastIndexOf("}"));

                // The regex strips trailing whitespace and commas, so for a tail of "\"v\":
                // 1,\r\n" insertIdx lands just after the 1.
                int insertIdx = json.replaceAll("[\\s,]+$", "").length();
                // Each non-null block is preceded by ",\n", and "\n}" puts the root brace back;
                // this added text uses "\n" only.
                json = json.substring(0, insertIdx) + (images != null ? (",\n" + images) : "")
                        + (sounds != null ? (",\n" + sounds) : "") + "\n}";

                // 10 is the length of "\"packName\"". The value runs from the next quote to the
                // one after it, so it must not contain a quote, and the first occurrence in the
                // text wins.
                int index = json.indexOf("\"packName\"") + 10;
                int start = json.indexOf("\"", index) + 1;
                int end = json.indexOf("\"", start);
                String packName = json.substring(start, end);

                // 13 is the length of "\"versionName\"", and the value is read the same way.
                index = json.indexOf("\"versionName\"") + 13;
                start = json.indexOf("\"", index) + 1;
                end = json.indexOf("\"", start);
                String packPublicVersion = json.substring(start, end);

                byte[] bytes = json.getBytes("UTF-8");
                // Hashes every byte from index 0 to the last one inclusive, with no exclusions and
                // the starting value 1.
                int hash = bytesHashCode(bytes, 0, bytes.length - 1, null, null);
                // The number from publickey.txt is the modulus and the one from privatekey.txt the
                // exponent; a modulus that is not positive makes modPow throw into the catch
                // below.
                BigInteger encrypted = encryptHashcode(hash, publicKey, privateKey);

                // The digits follow the JSON text with no separator.
                String packContent = json + encrypted.toString();
                String filepath = packName + "_v" + packPublicVersion + ".gmsdp2.bin";

                File file = new File(filepath);
                if (!file.exists())
                {
                    file.createNewFile();
                }

                // FileOutputStream truncates any earlier pack with the same name and version.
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
    
    private static String getDirectoryFiles(String dirName, String currentContent)
    {
        File dir = new File(dirName);
        // Without a folder the given entries pass through as they are, so blocks already in the
        // JSON survive.
        String content = dir.isDirectory() ? getDirectoryFiles(dir, currentContent) : currentContent;
        // Drops the last entry's trailing comma; an empty result gives null so main leaves the
        // block out.
        if(!content.isEmpty()) content = content.substring(0, content.length() - 1);
        return content.isEmpty() ? null : "\t\"" + dirName + "\": {" + content + "\n\t}";
    }
    
    /**
     * Returns currentContent with each file of dir added or its value replaced, every entry ending
     * in a comma, followed by the subfolders' entries. Subfolders start from an empty string, so
     * their files are appended without being matched against existing entries.
     */
    private static String getDirectoryFiles(File dir, String currentContent)
    {
        String sDirs = "";
        
        try
        {
            for(File f : dir.listFiles())
            {
                if(f.isDirectory()) sDirs = sDirs + getDirectoryFiles(f, "");
                else
                {
                    FileInputStream fileStream = new FileInputStream(f);
                    byte[] fileData = new byte[(int)f.length()];
                    fileStream.read(fileData);
                    fileStream.close();

                    String fileDataString = Base64.getEncoder().encodeToString(fileData);
                    
                    // An existing entry matches only in this exact form: after a newline, at
                    // two-tab indent, with a space on each side of the colon.
                    String lineStart = "\n\t\t\"" + f.getName() + "\" : \"";
                    int existentStartIdx = currentContent.indexOf(lineStart);
                    if(existentStartIdx < 0) currentContent = currentContent + lineStart + fileDataString + "\",";
                    else
                    {
                        // Replace the data of an entry already present in the pack
                        existentStartIdx = existentStartIdx + f.getName().length() + 9;
                        // The + 9 counts the fixed characters of lineStart, so for "a.png" the
                        // start moves 14 past the match to the value's first character; the next
                        // quote closes the value.
                        int existentEndIdx = currentContent.indexOf("\"", existentStartIdx);
                        currentContent = currentContent.substring(0, existentStartIdx) + fileDataString + currentContent.substring(existentEndIdx);
                    }
                }
            }
        }
        catch(IOException ex)
        {
            // A read failure stops the listing, but the entries gathered before it are still
            // returned.
            ex.printStackTrace();
        }
        
        return currentContent + sDirs;
    }

    /**
     * Row 0 of monsterNamesStyles.csv holds language names, row 1 their codes, and each later row
     * the names of one monster, in the order the monsters appear. split drops the empty string
     * after the final "\r\n", so no blank row is read.
     */
    private static String addMonsterNamesStyles(String content)
    {
        File csv = new File("monsterNamesStyles.csv");
        if(csv.exists())
        {
            String csvs = readFile(csv);
            String[] lines = csvs.split("\r\n");
            String[] codes = lines[1].split(";");
            String[] languages = lines[0].split(";"); // Line 0 starts with ";": the first column has no name
            
            int namesIndex = 2, linesLen = lines.length;
            
            // The style list goes before the two-tab "types" line; if that line is absent,
            // typesStart is -1 and substring throws, and main does not catch it.
            int typesStart = content.indexOf("\r\n\t\t\"types\": {");
            StringBuilder stylesAddition = new StringBuilder("\r\n\t\t\"monsterNamesStyles\": [");
            
            // Column 0 is skipped: a header ";A;B" with codes "c0;c1;c2" gives {code c1, name A}
            // and {code c2, name B}.
            for(int i = 1; i < languages.length; i++)
                stylesAddition.append(((i>1?",":"") + "\r\n\t\t\t{\"code\": \"" + codes[i] + "\", \"name\": \"" + languages[i] + "\"}"));
            
            stylesAddition.append("\r\n\t\t],");
            content = content.substring(0, typesStart) + stylesAddition.toString() + content.substring(typesStart);
            
            // The + 2 skips "\r\n", so both bounds point at the tab that opens their line. The end
            // is the first two-tab "}," after the start, so a comma must follow the monsters
            // block.
            int monstersStart = content.indexOf("\r\n\t\t\"monsters\": {") + 2;
            int monstersEnd = content.indexOf("\r\n\t\t},", monstersStart) + 2;
            
            int index = monstersStart;
            // Each "\r\n\t\t\t}" closes a monster object, so nameStyles becomes its last property.
            // The loop stops at the block end, when no such line follows, or when the CSV lines run out.
            while((index = content.indexOf("\r\n\t\t\t}", index + 1)) >= 0 && index < monstersEnd && namesIndex < linesLen)
            {
                StringBuilder addition = new StringBuilder(",\r\n\t\t\t\t\"nameStyles\": {");
                // Cells are keyed from column 0, so a row "n0;n1" gives {"c0": "n0", "c1": "n1"}.
                // A row with more cells than codes throws, and split drops trailing empty cells.
                String[] names = lines[namesIndex++].split(";");
                for(int i = 0; i < names.length; i++)
                    addition.append((i>0?", ":"") + "\"" + codes[i] + "\": \"" + names[i] + "\"");
                addition.append("}");
                content = content.substring(0, index)+addition.toString()+content.substring(index);
                // The cursor and the block end both move by the inserted length; the next search
                // starts at index + 1 and so skips the brace just handled.
                index+=addition.length();
                monstersEnd+=addition.length();
            }
        }
        return content;
    }
    
    /**
     * Fills each "dexEntries" array, in order of appearance, from the rows of
     * monsterDexEntries.csv after row 0. An empty array takes one row as a flat list of strings.
     * An array holding a number n takes n rows, each becoming its own nested array.
     */
    private static String addMonsterDexEntries(String content)
    {
        File csv = new File("monsterDexEntries.csv");
        if(csv.exists())
        {
            String csvs = readFile(csv);
            String[] lines = csvs.split("\r\n");
            int linesIdx = 1, linesLen = lines.length;
            
            String dexEntriesStart = "\"dexEntries\": [";
            
            String outerIndent = "\r\n\t\t\t\t";
            String innerIndent = outerIndent + "\t";
            
            int lastEndingPoint = 0, lastStartingPoint = 0;
            while(linesIdx < linesLen)
            {
                lastStartingPoint = content.indexOf(dexEntriesStart, lastEndingPoint) + dexEntriesStart.length();
                
                // 15 is the key's length; a missing key makes this -1 and ends the loop.
                if(lastStartingPoint - dexEntriesStart.length() < 0) break;
                lastEndingPoint = content.indexOf(']', lastStartingPoint);
                if(lastEndingPoint < 0) continue;
                
                try
                {
                    // For example, "[2]" with rows "a;b" and "c" becomes [["a", "b"], ["c"]], with
                    // each string on its own line. Text that is not an integer, spaces included,
                    // throws; the catch moves on, and the next search starts after this ']',
                    // leaving the array as it was.
                    int entriesSections = lastStartingPoint == lastEndingPoint ? 1 :
                            Integer.parseInt(content.substring(lastStartingPoint, lastEndingPoint));
                    
                    StringBuilder addition = new StringBuilder();
                    for(int i = 0; i < entriesSections; i++)
                    {
                        // Running out of rows throws an index error that is not caught here. A row
                        // of only ";" splits to no cells, and its section is skipped.
                        String[] entries = lines[linesIdx++].split(";");
                        if(entries.length <= 0) continue;
                        if(entriesSections > 1) addition.append("[");
                        addition.append(innerIndent);
                        for(int j = 0; j < entries.length; j++)
                        {
                            addition.append("\"" + entries[j] + "\"");
                            if(j < entries.length - 1) addition.append("," + innerIndent);
                        }
                        addition.append(outerIndent);
                        if(entriesSections > 1)
                        {
                            addition.append("]");
                            if(i < entriesSections - 1) addition.append(", ");
                        }
                    }

                    // The text between the brackets is replaced; the brackets stay.
                    content = content.substring(0, lastStartingPoint) + addition.toString() + content.substring(lastEndingPoint);
                    // Moves the next search start past the inserted text.
                    lastEndingPoint+=addition.length();
                }
                catch(NumberFormatException nfe) { continue; }
            }
        }
        return content;
    }
    
    /**
     * Clearing the sign bit keeps the base non-negative: a hash of -1 becomes 2147483647. The
     * result is base to the exponent, mod the modulus.
     */
    private static BigInteger encryptHashcode(long hash, BigInteger modulus, BigInteger exponent)
    {
        BigInteger masked = BigInteger.valueOf(hash & 0x7fffffff);
        BigInteger result = masked.modPow(exponent, modulus);
        return result;
    }
    
    /**
     * Every line, including the last, ends with "\r\n" on every platform. Returns null on a read
     * error.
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
                sb.append("\r\n");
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
     * Returns the first line, read with the platform's default charset, or null when the file is
     * missing, empty or unreadable.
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
     * Computes 31*result + b over data[from..to] with to inclusive, starting from 1 or from
     * previousHash, using signed bytes and letting int overflow wrap; {1, 2} gives 31*(31*1+1)+2 =
     * 994. Passing one range's result as previousHash for the next range gives the same value as
     * hashing both at once. Null data returns previousHash, or 0.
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
            // A byte equal to any entry of exclude is skipped and leaves result unchanged.
            for(int j = 0; process && j < exlen; j++)
                if(exclude[j] == b) process = false;
            if(process) result = 31*result + b;
        }
        return result;
    }
}
