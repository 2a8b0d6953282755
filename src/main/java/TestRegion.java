/*
 * Maps a latitude and longitude given as arguments to a grid region, a generated name and a route
 * number; without arguments it prints how each latitude belt is cut into regions. Belts end at the
 * ascending beltSeparators. Areas are LAT_SIDE high and as wide as the belt's entry in
 * beltLonSides, and regions group about maxRegionSideAreas areas per side. The static latitude and
 * longitude fields are the shared input of getRegion, the belt lookups and getGenerator, so they
 * must be set first. getRegion yields the region corner, which seeds the Random that getRegionName
 * draws from, and the area's indices inside the region, which getRouteNumber turns into a number.
 */
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TestRegion {
	/**
	 * Upper latitude bound of each belt, ending at 90; lookups take the first entry strictly above
	 * the absolute latitude, so fillBeltsInfo must add them in ascending order.
	 */
	final static List<BigDecimal> beltSeparators = new ArrayList<BigDecimal>();
	/**
	 * Area width per belt, keyed by its separator; divide without a MathContext and intValueExact
	 * throw unless 180 is an exact multiple of each width.
	 */
	final static Map<BigDecimal, BigDecimal> beltLonSides = new HashMap<BigDecimal, BigDecimal>();
	/**
	 * 90 / 0.0045 gives the 20000 rows that main's final check expects; each belt's height must be
	 * an exact multiple of it.
	 */
	final static BigDecimal LAT_SIDE = new BigDecimal("0.0045");
	static {
		fillBeltsInfo();
		fillNamesInfo();
	}
	static BigDecimal latitude;
	static BigDecimal longitude;
	static BigDecimal LON_SIDE;
	static int maxRegionSideAreas = 30;

	/**
	 * Every area side has at most four decimals, so getGenerator turns corners such as 0.945 into
	 * whole numbers such as 9450.
	 */
	static final int COORD_SIDE_SCALE = 4;
	static List<String> vow;
	static List<String> syl;
	static List<String> con;
	static List<String> fin;
	static List<String> dfi;
	static HashSet<String> avoidnames;

	public static void main(String[] args) {
		if (args.length == 2) {
			latitude = new BigDecimal(args[0]);
			longitude = new BigDecimal(args[1]);
			// Holds the corner latitude and longitude, then the x and y area indices inside the
			// region and their maximums.
			Object[] res = getRegion();
			Random generator = getGenerator((BigDecimal) res[0], (BigDecimal) res[1]);
			System.out.println("regione " + res[0] + ", " + res[1] + " " + getRegionName(generator) + " route "
					+ getRouteNumber((int) res[2], (int) res[3], (int) res[4], (int) res[5]));
			return;
		}
		latitude = new BigDecimal("0");
		longitude = new BigDecimal("0");
		BigDecimal maxLat = new BigDecimal("90");
		BigDecimal maxLon = new BigDecimal("180");

		int areeX = 0;
		int areeYtot = 0;
		while (latitude.compareTo(maxLat) < 0) {
			LON_SIDE = getLON_SIDE();

			areeX = maxLon.divide(LON_SIDE).intValueExact();

			int areeY = getBeltEndLat().subtract(getBeltStartLat()).divide(LAT_SIDE)
					.intValueExact();
			// The lookups compare strictly, so a latitude equal to the belt's end selects the next
			// belt; reaching 90 ends the loop.
			latitude = getBeltEndLat();
			areeYtot = areeYtot + areeY;

			// In the first belt, 40000 / 30 rounds to 1333 regions of 30 areas with 10 left over;
			// its 3295 rows give 110 regions of 29 with 105 left over.
			int regioniX = Math.round((float) areeX / maxRegionSideAreas);
			if (regioniX == 0)
				regioniX = 1;
			int areeXperRegione = areeX / regioniX;
			int areeXultimaregione = areeXperRegione + 1;
			int qtaUltimeRegioniX = areeX % regioniX;
			int regioniY = Math.round((float) areeY / maxRegionSideAreas);
			if (regioniY == 0)
				regioniY = 1;
			int areeYperRegione = areeY / regioniY;
			int areeYultimaregione = areeYperRegione + 1;
			int qtaUltimeRegioniY = areeY % regioniY;

			System.out.println("Fascia < " + latitude + ":\n" + "fascia " + areeX
					+ "arX x " + areeY + "arY\n" + "regione " + areeXperRegione + "arX x "
					+ areeYperRegione + "arY\n" + "ult.regione " + areeXultimaregione
					+ "arX (" + qtaUltimeRegioniX + ") x " + areeYultimaregione + "arY ("
					+ qtaUltimeRegioniY + ")\n" + "fascia " + regioniX + "rgX x " + regioniY
					+ "rgY");
			// Marks belts whose region sides fall outside 29 to 32 areas or whose enlarged regions
			// reach 32 in both directions.
			if ((areeXperRegione < 29) || (areeYperRegione < 29)
					|| (areeXultimaregione > 32) || (areeYultimaregione > 32)
					|| ((areeXultimaregione == 32) && (areeYultimaregione == 32))) {
				System.out.println("OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");
			}
			System.out.println();
		}
		System.out.println(areeYtot + " should be "
				+ maxLat.divide(LAT_SIDE).intValueExact());
	}

	/**
	 * Repeats main's partition for the current latitude; along each axis the first qtaPrime
	 * regions are one area larger and start at the low edge, longitude 0 or the belt start, while
	 * the rest are laid back from the far edge.
	 */
	private static Object[] getRegion() {
		Object[] res = new Object[6];
		BigDecimal LS = getLON_SIDE();

		BigDecimal beltstartlat = getBeltStartLat();
		BigDecimal beltendlat = getBeltEndLat();

		int areeX = new BigDecimal("180").divide(LS).intValueExact();
		int areeY = beltendlat.subtract(beltstartlat).divide(LAT_SIDE).intValueExact();

		int regioniX = Math.round((float) areeX / maxRegionSideAreas);
		if (regioniX == 0)
			regioniX = 1;
		int areeXperRegione = areeX / regioniX;
		int qtaPrimeRegioniX = areeX % regioniX; // those with more areas
		int regioniY = Math.round((float) areeY / maxRegionSideAreas);
		if (regioniY == 0)
			regioniY = 1;
		int areeYperRegione = areeY / regioniY;
		int qtaPrimeRegioniY = areeY % regioniY; // those with more areas

		// abs gives both hemispheres one layout; signs are applied at the end.
		int idxXAreaInBelt = longitude.abs().divideToIntegralValue(LS).intValue();
		int idxYAreaInBelt = latitude.abs().subtract(beltstartlat)
				.divideToIntegralValue(LAT_SIDE).intValue();
		BigDecimal lonAngoloRegione;
		BigDecimal latAngoloRegione;
		int idxXAreaInRegion;
		int idxYAreaInRegion;
		int maxIdxXAreaInRegion;
		int maxIdxYAreaInRegion;

		BigDecimal zero = new BigDecimal("0");
		// Longitude 0.01 in the first belt is area 2, under 10 × 31 = 310, so the corner is 0 and
		// the index is 2 of max 30.
		if (idxXAreaInBelt < qtaPrimeRegioniX * (areeXperRegione + 1)) {
			int qtaXdatenerdiconto = (idxXAreaInBelt / (areeXperRegione + 1))
					* (areeXperRegione + 1);
			lonAngoloRegione = new BigDecimal(qtaXdatenerdiconto).multiply(LS);
			idxXAreaInRegion = idxXAreaInBelt % (areeXperRegione + 1);
			maxIdxXAreaInRegion = (areeXperRegione);
			// Mirrors the index for west longitudes, so 2 becomes 31 − 3 = 28.
			if (longitude.compareTo(zero) < 0)
				idxXAreaInRegion = (areeXperRegione + 1) - (idxXAreaInRegion + 1);
		} else {
			// For the last area, 39999, this gives (0 / 30 + 1) × 30 = 30 areas, corner 180 − 30 ×
			// 0.0045 = 179.865 and index 29 of max 29.
			int qtaXdatenerdiconto = ((areeX - (idxXAreaInBelt + 1)) / areeXperRegione + 1)
					* areeXperRegione;
			lonAngoloRegione = new BigDecimal("180").subtract(new BigDecimal(
					qtaXdatenerdiconto).multiply(LS));
			idxXAreaInRegion = areeXperRegione
					- (((areeX - (idxXAreaInBelt + 1)) % areeXperRegione) + 1);
			maxIdxXAreaInRegion = areeXperRegione - 1;
			if (longitude.compareTo(zero) < 0)
				idxXAreaInRegion = areeXperRegione - (idxXAreaInRegion + 1);
		}
		// Latitude 1.0 is row 222, under 105 × 30 = 3150, so the corner is 210 × 0.0045 = 0.945
		// and the index is 12 of max 29.
		if (idxYAreaInBelt < qtaPrimeRegioniY * (areeYperRegione + 1)) {
			int qtaYdatenerdiconto = (idxYAreaInBelt / (areeYperRegione + 1))
					* (areeYperRegione + 1);
			latAngoloRegione = beltstartlat.add(new BigDecimal(qtaYdatenerdiconto)
					.multiply(LAT_SIDE));
			idxYAreaInRegion = idxYAreaInBelt % (areeYperRegione + 1);
			maxIdxYAreaInRegion = (areeYperRegione);
			if (latitude.compareTo(zero) < 0)
				idxYAreaInRegion = (areeYperRegione + 1) - (idxYAreaInRegion + 1);
		} else {
			int qtaYdatenerdiconto = ((areeY - (idxYAreaInBelt + 1)) / areeYperRegione + 1)
					* areeYperRegione;
			latAngoloRegione = beltendlat.subtract(new BigDecimal(qtaYdatenerdiconto)
					.multiply(LAT_SIDE));
			idxYAreaInRegion = areeYperRegione
					- (((areeY - (idxYAreaInBelt + 1)) % areeYperRegione) + 1);
			maxIdxYAreaInRegion = areeYperRegione - 1;
			if (latitude.compareTo(zero) < 0)
				idxYAreaInRegion = areeYperRegione - (idxYAreaInRegion + 1);
		}

		// A 0 corner stays 0 after negation, so getGenerator reads the signs of latitude and
		// longitude directly.
		if (latitude.compareTo(zero) < 0)
			latAngoloRegione = latAngoloRegione.negate();
		if (longitude.compareTo(zero) < 0)
			lonAngoloRegione = lonAngoloRegione.negate();

		res[0] = latAngoloRegione;
		res[1] = lonAngoloRegione;
		res[2] = idxXAreaInRegion;
		res[3] = idxYAreaInRegion;
		res[4] = maxIdxXAreaInRegion;
		res[5] = maxIdxYAreaInRegion;
		return res;
	}

	/**
	 * Together with the end lookup below, a latitude of 20 lies in 14.8275 to 33.8805, and one
	 * equal to a separator starts the next belt; the first belt starts at 0.
	 */
	private static BigDecimal getBeltStartLat() {
		for (int idx = 0; idx < beltSeparators.size(); idx++) {
			if (latitude.abs().compareTo(beltSeparators.get(idx)) < 0)
				return idx == 0 ? new BigDecimal("0") : beltSeparators.get(idx - 1);
		}
		return beltSeparators.get(beltSeparators.size() - 2); // if latitude exceeds the last separator
	}

	private static BigDecimal getBeltEndLat() {
		for (int idx = 0; idx < beltSeparators.size(); idx++) {
			if (latitude.abs().compareTo(beltSeparators.get(idx)) < 0)
				return beltSeparators.get(idx);
		}
		return beltSeparators.get(beltSeparators.size() - 1); // if latitude exceeds the last separator
	}

	/**
	 * Uses the list element as key so the scale matches; BigDecimal.equals treats 52.3980 and
	 * 52.398 as different.
	 */
	private static BigDecimal getLON_SIDE() {
		for (int idx = 0; idx < beltSeparators.size(); idx++) {
			if (latitude.abs().compareTo(beltSeparators.get(idx)) < 0)
				return beltLonSides.get(beltSeparators.get(idx));
		}
		return beltLonSides.get(beltSeparators.get(beltSeparators.size() - 1)); // if latitude exceeds the last separator
	}

	private static void fillBeltsInfo() {
		BigDecimal beltseparator = new BigDecimal("14.8275");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.0045"));
		beltseparator = new BigDecimal("33.8805");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.005"));
		beltseparator = new BigDecimal("46.5615");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.006"));
		beltseparator = new BigDecimal("52.3980");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.0072"));
		beltseparator = new BigDecimal("56.7225");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.0075"));
		beltseparator = new BigDecimal("61.7670");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.009"));
		beltseparator = new BigDecimal("65.7360");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.01"));
		beltseparator = new BigDecimal("70.3575");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.012"));
		beltseparator = new BigDecimal("74.1105");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.015"));
		beltseparator = new BigDecimal("76.3290");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.018"));
		beltseparator = new BigDecimal("77.7915");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.02"));
		beltseparator = new BigDecimal("79.4655");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.024"));
		beltseparator = new BigDecimal("82.1385");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.03"));
		beltseparator = new BigDecimal("83.9295");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.04"));
		beltseparator = new BigDecimal("85.2930");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.05"));
		beltseparator = new BigDecimal("86.0760");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.06"));
		beltseparator = new BigDecimal("86.8635");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.075"));
		beltseparator = new BigDecimal("87.2910");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.09"));
		beltseparator = new BigDecimal("87.5745");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.1"));
		beltseparator = new BigDecimal("88.4295");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.15"));
		beltseparator = new BigDecimal("90");
		beltSeparators.add(beltseparator);
		beltLonSides.put(beltseparator, new BigDecimal("0.18"));
	}

	/**
	 * The same corner gives the same sequence, so every point of a region gets the same name.
	 */
	private static Random getGenerator(BigDecimal lat, BigDecimal lon) {
		// 179.865 becomes 1798650; southern and western corners give negative seeds, which Random
		// accepts.
		long numberLat = lat.movePointRight(COORD_SIDE_SCALE).intValue();
		long numberLon = lon.movePointRight(COORD_SIDE_SCALE).intValue();

		long newNumberLat;
		long newNumberLon;
		BigDecimal zero = new BigDecimal("0");
		// Corner 0,0 gets a fixed seed per quadrant.
		if (numberLat == 0L && numberLon == 0L) {
			int quadrant;
			if (latitude.compareTo(zero) >= 0) {
				if (longitude.compareTo(zero) >= 0) { // first quadrant x,y
					quadrant = 1;
				} else { // second quadrant -x,y
					quadrant = 2;
				}
			} else {
				if (longitude.compareTo(zero) >= 0) {
					quadrant = 4;
				} else {
					quadrant = 3;
				}
			}
			return new Random(quadrant);
		} else if (numberLat == 0L) {
			if (latitude.compareTo(zero) >= 0) {
				numberLat = new Random(2l).nextInt(Integer.MAX_VALUE);
			} else {
				numberLat = new Random(12l).nextInt(Integer.MAX_VALUE);
			}
		} else if (numberLon == 0L) {
			if (longitude.compareTo(zero) >= 0) {
				numberLon = new Random(4l).nextInt(Integer.MAX_VALUE);
			} else {
				numberLon = new Random(6l).nextInt(Integer.MAX_VALUE);
			}
		}

		// The added one keeps both factors in 1 to Integer.MAX_VALUE, so neither is zero and their
		// product fits in a long.
		newNumberLat = new Random(numberLat).nextInt(Integer.MAX_VALUE);
		newNumberLat++;
		newNumberLon = new Random(numberLon).nextInt(Integer.MAX_VALUE);
		newNumberLon++;
		return new Random(newNumberLat * newNumberLon);
	}

	/**
	 * Each picker consumes one nextInt from the generator; an empty list would make nextInt throw.
	 */
	private static String getVowel(Random generator) {
		return vow.get(generator.nextInt(vow.size()));
	}

	private static String getSyllable(Random generator) {
		return syl.get(generator.nextInt(syl.size()));
	}

	private static String getConnection(Random generator) {
		return con.get(generator.nextInt(con.size()));
	}

	private static String getFinal(Random generator) {
		return fin.get(generator.nextInt(fin.size()));
	}

	private static String getDoubleFinal(Random generator) {
		return dfi.get(generator.nextInt(dfi.size()));
	}

	/**
	 * Produces one of four shapes: vowel-syllable-syllable; syllable-vowel-double final;
	 * syllable-connection-syllable with a final one time in three; or syllable-syllable-final. For
	 * example, "sa", "ne", "h" gives "Saneh".
	 */
	private static String getRegionName(Random generator) {
		String name = "";
		boolean inivo = false;
		boolean midvo = false;
		boolean midco = false;
		boolean syll2 = false;

		// Draws come in a fixed order, so changing the order, the branches or any list changes
		// every region's name.
		int prob1 = generator.nextInt(6);
		if (prob1 < 1) { // initial vowel chance 1/6
			name += getVowel(generator);
			inivo = true;
		}

		name += getSyllable(generator); // first syllable

		int prob3 = 0;
		if (!inivo) {
			prob3 = generator.nextInt(5);
			if (prob3 < 1) { // internal vowel chance 1/5
				String vow = getVowel(generator);
				// Syllables end in a vowel, so this redraws until the vowel differs from that last
				// letter.
				while (name.substring(name.length() - 1).equalsIgnoreCase(vow)) {
					vow = getVowel(generator); // avoid same vowel streak
				}
				name += vow;
				midvo = true;
			} else if (prob3 < 4) { // connection chance 3/5
				name += getConnection(generator);
				midco = true;
			}
		}
		if (inivo || !midvo) { // second syllable unless an internal vowel was added
			name += getSyllable(generator);
			syll2 = true;
		}

		int prob5 = generator.nextInt(3);
		if (syll2) {
			if (inivo || (midco && (prob5 >= 1))) { // no syllable end (2/3 with internal
															// connection)
															// do nothing
			} else { // syllable end chance 1 (or 1/3 with internal
						// connection)
				name += getFinal(generator);
			}
		} else {
			name += getDoubleFinal(generator);
			// syllable end (double) chance 3/3
		}

		// Retries with the already advanced generator, so the next name differs yet stays fixed
		// for the region.
		if (avoidnames.contains(name))
			return getRegionName(generator);

		name = name.substring(0, 1).toUpperCase() + name.substring(1); // capitalise
																							// 1st letter

		return name;
	}

	/**
	 * Numbers the cells of a grid with columns 0 to maxIdxX and rows 0 to maxIdxY diagonal by
	 * diagonal, x + y = 0, 1, 2, …, by rising x, starting from 1. The first two sums give T(x + y)
	 * + x + 1 with T(n) = n(n + 1) / 2; x 2, y 12 gives 105 + 3 = 108.
	 */
	private static int getRouteNumber(int idxXAreaInRegion, int idxYAreaInRegion,
			int maxIdxXAreaInRegion, int maxIdxYAreaInRegion) {
		int num = naturalSum(1, idxXAreaInRegion + 1);
		num += naturalSum(idxXAreaInRegion + 1, idxXAreaInRegion + idxYAreaInRegion);
		// Removes cells past the last row that come earlier in the order; in a 2 by 2 grid, cell
		// 1,1 on diagonal 2 drops from 5 to 5 − 1 = 4.
		if (idxXAreaInRegion + idxYAreaInRegion > maxIdxYAreaInRegion)
			num -= naturalSum(1, idxXAreaInRegion + idxYAreaInRegion
					- maxIdxYAreaInRegion);
		// Removes cells past the last column on earlier diagonals only, since on this diagonal
		// they come after x.
		if (idxXAreaInRegion + idxYAreaInRegion > maxIdxXAreaInRegion + 1)
			num -= naturalSum(1, idxXAreaInRegion + idxYAreaInRegion
					- maxIdxXAreaInRegion - 1);
		return num;
	}

	/**
	 * Gives 0 when limit is beginning − 1; naturalSum(3, 14) = 17 × 12 / 2 = 102.
	 */
	private static int naturalSum(int beginning, int limit) {
		return (beginning + limit) * (limit - beginning + 1) / 2;
	}

	/**
	 * Entries are lower case, matching avoidnames, and every syllable ends in a vowel, which the
	 * vowel-streak check relies on.
	 */
	private static void fillNamesInfo() {
		vow = new ArrayList<String>();
		vow.add("a");
		vow.add("e");
		vow.add("i");
		vow.add("o");
		vow.add("u");
		con = new ArrayList<String>();
		con.add("n");
		con.add("h");
		fin = new ArrayList<String>();
		fin.add("n");
		fin.add("s");
		fin.add("h");
		dfi = new ArrayList<String>();
		dfi.add("nn");
		syl = new ArrayList<String>();
		syl.add("ka");
		syl.add("ki");
		syl.add("ku");
		syl.add("ke");
		syl.add("ko");
		syl.add("sa");
		syl.add("si");
		syl.add("su");
		syl.add("se");
		syl.add("so");
		syl.add("ta");
		syl.add("ti");
		syl.add("tu");
		syl.add("te");
		syl.add("to");
		syl.add("na");
		syl.add("ni");
		syl.add("nu");
		syl.add("ne");
		syl.add("no");
		syl.add("ha");
		syl.add("hi");
		syl.add("hu");
		syl.add("he");
		syl.add("ho");
		syl.add("ma");
		syl.add("mi");
		syl.add("mu");
		syl.add("me");
		syl.add("mo");
		syl.add("ya");
		syl.add("yu");
		syl.add("yo");
		syl.add("ra");
		syl.add("ri");
		syl.add("ru");
		syl.add("re");
		syl.add("ro");
		syl.add("la");
		syl.add("li");
		syl.add("lu");
		syl.add("le");
		syl.add("lo");
		syl.add("wa");
		syl.add("wo");
		syl.add("ga");
		syl.add("gi");
		syl.add("gu");
		syl.add("ge");
		syl.add("go");
		syl.add("za");
		syl.add("zi");
		syl.add("zu");
		syl.add("ze");
		syl.add("zo");
		syl.add("da");
		syl.add("di");
		syl.add("du");
		syl.add("de");
		syl.add("do");
		syl.add("ba");
		syl.add("bi");
		syl.add("bu");
		syl.add("be");
		syl.add("bo");
		syl.add("va");
		syl.add("vi");
		syl.add("vu");
		syl.add("ve");
		syl.add("vo");
		syl.add("pa");
		syl.add("pi");
		syl.add("pu");
		syl.add("pe");
		syl.add("po");
		syl.add("ja");
		syl.add("ji");
		syl.add("ju");
		syl.add("je");
		syl.add("jo");
		syl.add("fa");
		syl.add("fi");
		syl.add("fu");
		syl.add("fe");
		syl.add("fo");
		avoidnames = new HashSet<String>();
		avoidnames.add("kanto");
		avoidnames.add("johto");
		avoidnames.add("hoenn");
		avoidnames.add("sinnoh");
		avoidnames.add("unova");
		avoidnames.add("kalos");
	}
}
