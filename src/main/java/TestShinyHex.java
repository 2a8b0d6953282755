/*
 * Draws 16 × 16 × 16 = 4096 uniform randoms and reports each one below the combined chance from
 * getSpecialProbab, expecting about one hit per run.
 */
import java.math.BigDecimal;

public class TestShinyHex {
	private static BigDecimal SPECIAL_PROBAB = new BigDecimal("0.003");
	private static BigDecimal SPECIAL_PROBAB_HEX_DROP = new BigDecimal("0.083"); // 1/12
	
	public static void main(String[] args) {
		System.out.println("Searching...");
		for (int i = 0; i < 16*16*16; i++) {
			double specialRandom = Math.random();
			boolean special = specialRandom < getSpecialProbab();
			if (special)
				System.out.println("Found shiny! " + specialRandom);
		}
	}

	/**
	 * 0.003 × 0.083 = 0.000249; times 4096 this gives about 1.02 expected hits.
	 */
	private static double getSpecialProbab() {
		BigDecimal prob = SPECIAL_PROBAB;
		prob = prob.multiply(SPECIAL_PROBAB_HEX_DROP);
		return prob.doubleValue();
	}
}
