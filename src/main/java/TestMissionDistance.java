/**
 * Prints a rough distance phrase for distances from 10^9 metres upward in steps of 10^9. getMsg
 * scales large values by thousands and adds a "k" for each step before choosing a bucket.
 */
public class TestMissionDistance {

	public static void main(String[] args) {
		
		for (long i = 1000000000l; i < 1002000000000l; i+=1000*1000000l) {
			System.out.println(i + "mt - " + getMsg(i));
		}
	}
	
	private static String getMsg(long meters) {
		String msg = "Somewhere...";
		// Zero or a negative distance keeps "Somewhere...".
		if (meters > 0) {
			if (meters > 1000) {
				String ks = "";
				// Each division adds a "k" prefix. For example, 5,000,000,000 becomes 5,000 with
				// ks "kk ", giving "Over 1kk km away...".
				while (meters>(1000*1000)) {
					meters /= 1000;
					if (ks.isEmpty()) {
						ks = " ";
					}
					ks = "k"+ ks;
				} 
				if (meters <= (1000 * 5)) {
					msg = "Over 1" + ks + "km away...";
				} else if (meters <= (1000 * 10)) {
					msg = "Over 5" + ks + "km away...";
				} else if (meters <= (1000 * 50)) {
					// Rounds down to a multiple of 10. The -1 puts exact multiples in the lower
					// bucket, so 20000 gives "Over 10".
					msg = "Over " + (10l * (((meters-1)/(1000 * 10)))) + ks + "km away...";
				} else if (meters <= (1000 * 500)) {
					msg = "Over " + (50l * (((meters-1)/(1000 * 50)))) + ks + "km away...";
				} else {
					msg = "Over " + (100l * (((meters-1)/(1000 * 100)))) + ks + "km away...";
				}
			} else if (meters <= 100){
				msg = "Seems very near...";
			} else if (meters <= 500){
				msg = "Seems fairly near...";
			} else {
				msg = "Shouldn't be too far...";
			}
		}
		return msg;
	}
}
