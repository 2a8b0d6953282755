/**
 * Joins three fixed identifiers with hyphens and prints the string's 64-bit hash: starting from a
 * fixed seed, each char is added after multiplying by 31, with overflow wrapping.
 */
public class CreateRewardCode
{
    public static void main(String[] args)
    {
        String advId = "00000000-0000-4000-8000-000000000001";
        String esId = "00000000-0000-4000-8000-000000000002";
        String spId = "demo0001";
        String codeS = advId + "-" + spId + "-" + esId;
        long code = hash(codeS);
        System.out.println(code);
    }
    
    public static long hash(String string)
    {
        long h = 1125899906842597L;
        int len = string.length();

        for (int i = 0; i < len; i++)
        {
          h = 31*h + string.charAt(i);
        }
        return h;
    }
}
