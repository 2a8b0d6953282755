/*
 * Builds one gift code and prints it. A reward code, a count and a day number are packed into one
 * long, and a Random seeded by that long gives a four-hex-digit check. The long is then XORed with
 * the first 32 bits of the hex id and with the check written twice. The output has the shape
 * XXXX-rest-CCCC, where the last group is the check in clear.
 */
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class GiftCodeCreator {
	private static final String advId = "1a2b3c4d-0000-0000-0000-000000000000";
	
	public enum Reward {
		COINS_500(0),LUCKY_EGG(1),ITEM_CHARM(2),SHINY_CHARM(3),DEX_ASSISTANT(4),LEGENDARY_CHARM(5),LEGENDARY_BAIT(6),BADGE_HIDER(7),RECALL_WHISTLE(8),GEN_SELECTOR(9),SHINY_HEX(10);
		private int code;
		/**
		 * Filled by the static block below with each constant keyed by its code, so findReward(7)
		 * gives BADGE_HIDER and an unknown code gives null.
		 */
		private static HashMap<Integer, Reward> valueMap = new HashMap<Integer, GiftCodeCreator.Reward>();
		
	    public static Reward findReward(int value) {
	        return valueMap.get(value);
	    }
	    
		static {
		    for (Reward type : Reward.values()) {
		        valueMap.put(type.code, type);
		    }
		}
		    
	    private Reward(final int value) { 
	    	this.code = value; 
	    }
	    
	    public int getCode() {
	    	return this.code;
	    }
	}
	
	private static final Reward reward = Reward.LUCKY_EGG;
    private static final int num = 1;
    private static final String dayS = "27-Dicembre-2020";
    
	public static void main(String[] args) {
		// Reward sits from bit 24 up, num from bit 16 up, and the day in the low bits. For
		// example, LUCKY_EGG with num 1 gives 0x1000000 + 0x10000 + day. The fields stay apart
		// only while day < 65536 and num < 256.
		long code = ((long)reward.getCode() * (long)Math.pow(16, 6)) + (num * (long)Math.pow(16, 4)) + dayConverter(dayS);
		// A fixed seed makes Random deterministic, so the same packed code always yields the same
		// verifNum.
		int verifNum = (new Random(code)).nextInt(100000);
		
		// nextInt(100000) can exceed 0xFFFF, so only the low 16 bits are kept. For example, 70000
		// = 0x11170 becomes 0x1170, printed as "1170".
		String verification = String.format("%04X", (verifNum & 0xFFFF));
		
		// solo i primi 32 bit dell'advertising id vengono utilizzati
		long advPart = Long.parseLong(advId.substring(0, 8), 16);
		// Repeating the four digits spreads the check over 32 bits, so "1170" becomes 0x11701170.
		long verificationPart = Long.parseLong(verification + verification, 16);
		
		long result = code ^ advPart ^ verificationPart;
		
		// %08X pads to at least eight digits, so the first group always has four characters.
		String resultS = String.format("%08X", result);
		
		System.out.println(resultS.substring(0, 4) + "-" + resultS.substring(4) + "-" + verification);
	}
	
	private static int dayConverter(String dayS) {
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy-HH-mm", Locale.ITALIAN);
			// Italian month names are parsed, and noon is appended so that the local time-zone
			// offset cannot push the division below onto the neighbouring day.
			long ts = formatter.parse(dayS + "-12-00").getTime();
			// Gives whole days elapsed since the fixed millisecond reference.
			int day = (int)((ts - 1546300800000l)/86400000);
			return day;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when parsing fails, so the packed code then carries -1 as its day part.
		return -1;
	}
}
