/*
 * Seeds a Random from each grid cell of the non-negative latitude/longitude quadrant and draws a
 * value from 1 to 3. It counts how often each value occurs, then prints every count and the least
 * and most frequent value.
 */
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TestDistribution {
	
	/**
	 * Cell sizes in degrees, used as the loop steps below.
	 */
	final static BigDecimal LAT_SIDE = new BigDecimal("0.0045");
	final static BigDecimal LON_SIDE = new BigDecimal("0.0052");

	public static void main(String[] args) {
		BigDecimal minLat = new BigDecimal("-90");
		BigDecimal minLon = new BigDecimal("-180");
		BigDecimal maxLat = new BigDecimal("90");
		BigDecimal maxLon = new BigDecimal("180");
		
		Map<Integer,Integer> map = new HashMap<>();
		
		for (BigDecimal i = new BigDecimal("0"); i.compareTo(maxLat) < 0; i=i.add(LAT_SIDE)) {
			for (BigDecimal j = new BigDecimal("0"); j.compareTo(maxLon) < 0; j=j.add(LON_SIDE)) {
				// The seed is the product of both coordinates scaled by 10^4 and truncated, so the
				// cell (0.0045, 0.0052) uses seed 45*52 = 2340. Every cell with a zero coordinate
				// gets seed 0 and therefore the same value.
				int res = (new Random((i.movePointRight(4).longValue() * j.movePointRight(4).longValue()))).nextInt(3) + 1;
				if (!map.containsKey(res)) {
					map.put(res, 0);
				}
				map.put(res, map.get(res) + 1);
			}
		}
		
		List<Integer> keys = new ArrayList<>(map.keySet());
		Collections.sort(keys);
		
		Integer min = null;
		Integer max = null;
		
		for (int i : keys) {
			// The comparisons are strict, so on a tie the smaller key, which is seen first after
			// sorting, stays as min or max.
			if (min == null || map.get(i) < map.get(min)) {
				min = i;
			}
			if (max == null || map.get(i) > map.get(max)) {
				max = i;
			}
			System.out.println("Mnst " + i + " trovato " + map.get(i) + " volte nel mondo");
		}
		
		System.out.println("Min mnst " + min + " trovato " + map.get(min) + " volte nel mondo");
		System.out.println("Max mnst " + max + " trovato " + map.get(max) + " volte nel mondo");
	}

}
