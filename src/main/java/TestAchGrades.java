/*
 * Prints grade thresholds that split 0..len, starting at 0 and always ending at len.
 */
import java.util.ArrayList;
import java.util.List;

public class TestAchGrades {

	public static void main(String[] args) {

		int len = 900;
		int start = 0;
		int firstDiff = 50;
		int plusDiff = 0;
		
		List<Integer> gradesL = new ArrayList<Integer>();
		gradesL.add(0);
		
		int tmp = start;
		int diff = firstDiff;
		
		// A step is added only if a full diff still fits before len. With len 900 and diff 50,
		// this yields 50 up to 850; at 850 the loop stops, and 900 is appended after it.
		while(((tmp + diff) < len) && (len - (tmp+diff) >= diff)) {
			gradesL.add(tmp + diff);
			tmp += diff;
			diff += plusDiff;
		}
		
		gradesL.add(len);
		
		for (int i = 0; i < gradesL.size(); i++) {
			System.out.println(i + ": " + gradesL.get(i));
		}
	}
}
