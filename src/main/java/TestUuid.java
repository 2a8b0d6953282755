/*
 * Encodes a title into UUID-shaped strings and then decodes them back, printing each step. The
 * title is split into 12-character parts, and each part's hex bytes are spread across the UUID
 * groups around fixed 4, 8 and 29235 digits. Decoding matches each string against pattern T,
 * places each part in a slot by its index digit, joins the slots and trims the padding.
 */
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestUuid {
	public static void main(String[] args) {
		
		// fetch regular expressions
		String decoderegexN = "([a-f0-9]{8})-([a-f0-9]{4})-4([a-f0-9]{3})-8([a-f0-9]{3})-([a-f0-9]{8})5145";
		String decoderegexT = "([a-f0-9]{8})-([a-f0-9]{1})([a-f0-9]{3})-4([a-f0-9]{3})-8([a-f0-9]{3})-([a-f0-9]{7})29235";
		Pattern decodepatternN = Pattern.compile(decoderegexN);
		Pattern decodepatternT = Pattern.compile(decoderegexT);
		
		String trTitle = "Urban Legend Lv.1" ;
		
		int MaxParts=10;
		// each UUID carries 12 bytes of the title, padded with spaces
		int parts = trTitle.length() / 12 + ( trTitle.length() % 12 > 0  ? 1 : 0);
		String[] uuidArr = new String[parts];
		for( int i = 0 ; i<parts && i < MaxParts ;  i++  ) {
			String partS = trTitle.substring(i*12 ,  Math.min( ( i  + 1 ) * 12, trTitle.length() ));
			String paddedData = String.format("%-12s", partS);
			// Twelve single-byte characters give 24 hex digits, and %024x zero-pads shorter values
			// so the substring offsets below stay aligned.
			String hexData =  String.format("%024x", new BigInteger(1, paddedData.getBytes(Charset.forName("UTF-8"))));
			// part index is stored as the first digit of the second group
			String uuidS = hexData.substring(0,8) + "-" +
				    i + hexData.substring(8, 11) + "-4" +
				    hexData.substring(11,14) + "-8" +
				    hexData.substring(14,17) + "-" +
				    hexData.substring(17) + "29235";
			uuidArr[i] = uuidS ;
			System.out.println(i +" " + partS + " " + paddedData + " " + hexData + " " +  uuidS );
		}
		String[] titleParts = new String[MaxParts];
		for( String uuidS : uuidArr ) {
			Matcher m = decodepatternT.matcher(uuidS.toLowerCase(Locale.ENGLISH));
			if (m.find()) {
				// Group 2 is the single index digit, so each part lands in its own slot whatever
				// the array order.
				int partId = Integer.parseInt(m.group(2));
				String hexData =  m.group(1) + m.group(3) + m.group(4) + m.group(5) + m.group(6);
				titleParts[partId] = new String((new BigInteger(hexData, 16)).toByteArray(), Charset.forName("UTF-8"));
			}
		}
		String title = "";
		for( int i =0 ; i < titleParts.length ; i++ ) {
			if ( titleParts[i] != null ) {
				title += titleParts[i] ;
			}
		}
		// This strips the space padding, for example the seven spaces after " Lv.1" in the last
		// part.
		while ( title.endsWith(" ") ) {
			title = title.substring( 0, title.length()-1);
		}
		System.out.println("ooo" + title + "ooo" );
	}
}
