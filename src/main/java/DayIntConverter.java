/*
 * Parses an Italian-month date at noon in the default time zone, then prints the whole days since
 * a fixed millisecond instant, dividing by the milliseconds in a day.
 */
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DayIntConverter
{
    public static void main(String[] args) throws ParseException
    {
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy-HH-mm", Locale.ITALIAN);
        String s = "12-Giugno-2019";
        long ts = formatter.parse(s + "-12-00").getTime();
        int day = (int)((ts - 1546300800000L) / 86400000);
        System.out.println(day + " " + s);
    }
}
