import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;

import org.json.JSONObject;

public class CreateDataPack_json
{
    public static void main(String[] args)
    {
        throw new Error("Unresolved compilation problems: \n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONException cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n");
    }
    
    static void getDirectoryFiles(JSONObject object, String path)
    {
        throw new Error("Unresolved compilation problem: \n\tJSONObject cannot be resolved to a type\n");
    }
    
    static void getDirectoryFiles(JSONObject object, File dir)
    {
        throw new Error("Unresolved compilation problem: \n\tJSONObject cannot be resolved to a type\n");
    }
    
    /**
     * The mask keeps the low 31 bits, so the base is never negative; -5 becomes 2147483643. The
     * result is that base raised to exponent, modulo modulus.
     */
    private static BigInteger encryptHashcode(long hash, BigInteger modulus, BigInteger exponent)
    {
        BigInteger masked = BigInteger.valueOf(hash & 0x7fffffff);
        BigInteger result = masked.modPow(exponent, modulus);
        return result;
    }
    
    /**
     * Every line, including the last, ends with the platform separator. Returns null when the file
     * cannot be read.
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
     * Only the first line is returned; null when the file cannot be read.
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
     * With null exclude and previousHash this equals Arrays.hashCode over data[from..to], with an
     * inclusive end: {1, 2} gives 32, then 994. Excluded byte values are skipped, and a null data
     * returns previousHash or 0.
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
