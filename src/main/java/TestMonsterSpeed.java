/**
 * Prints a mission speed and its grade for levels 1, 10, 20 up to 100, at a fixed power and
 * satisfaction.
 */
public class TestMonsterSpeed {
	public static double MISSION_MAX_SPEED = 8f;
	public static double MISSION_MIN_SPEED = 0.1f;
	
	public static void main(String[] args) {
		int pow = 1;
		int sat = -1;
		for (int lvl = 0; lvl <= 100; lvl += 10) {
			int lvlT = lvl == 0 ? 1 : lvl;
			System.out.println("Lv" + lvlT + ": " + getMissionSpeed(lvlT, pow, sat) + " (" + getMissionSpeedGrade(lvlT, pow, sat) + ")");
		}
	}
	
	private static double getMissionSpeed(int lvl, int pow, int sat) {
		// Level adds up to about two thirds and power up to a third, and satisfaction scales the
		// sum by 0.8 + 0.1*sat. At level 1, power 1 and sat -1, the modifier is about 0.133*0.7 ≈
		// 0.093, giving a speed of about 0.84.
		double lvlModifier = 0.6666666f * ((lvl-1)/(float)99);
		double pwrModifier = 0.3333333f * ((pow+1)/(float)5);
		double satModifier = (0.8f + (sat * 0.1f));
		double modifier = (lvlModifier + pwrModifier) * satModifier;
		double speed = MISSION_MIN_SPEED + ((MISSION_MAX_SPEED-MISSION_MIN_SPEED) * modifier);
		return speed;
	}
	
	private static int getMissionSpeedGrade(int lvl, int pow, int sat) {
		double speed = getMissionSpeed(lvl, pow, sat);
		double divider = (MISSION_MAX_SPEED - MISSION_MIN_SPEED)/5;
		// The speed range is cut into fifths and then lowered by one, so 0.84 gives 0.74/1.58 → 0
		// → -1, and the minimum speed gives -1.
		int res = (int)((speed - MISSION_MIN_SPEED) / divider);
		return res-1;
	}
}
