import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateLongConverter
{
    public static void main(String[] args) throws ParseException
    {
        // MMM matches month names in the default locale; time uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy-HH-mm");
        String s = "04-Ottobre-2020-12-00";
        System.out.println(formatter.parse(s).getTime() + " " + s);
    }
}
