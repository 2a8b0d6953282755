import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateLongConverter
{
    public static void main(String[] args) throws ParseException
    {
        // MMM matches Italian month names; time uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy-HH-mm", Locale.ITALIAN);
        String s = "04-Ottobre-2020-12-00";
        System.out.println(formatter.parse(s).getTime() + " " + s);
    }
}
