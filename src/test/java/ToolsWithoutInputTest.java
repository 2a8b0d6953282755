/*
 * Runs tools that need no input files, each in its own java process in an empty temporary folder,
 * and checks what they print. Some outputs must match fixed strings, and others are checked line
 * by line against rules recomputed here. Several tools run with an English locale, and one also
 * with UTC, so their output must not follow the JVM defaults.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolsWithoutInputTest {
	@TempDir
	Path dir;

	@Test
	void provaPrintsItsNumberTwice() throws Exception {
		assertEquals("427175\n427175\n", Tools.run(dir, "Prova"));
	}

	@Test
	void achievementGradesRunInStepsOf50To900() throws Exception {
		String out = Tools.run(dir, "TestAchGrades");
		// Only the ends are checked: grade i prints 50 times i, from 0 up to 900 at grade 18.
		assertTrue(out.startsWith("0: 0\n1: 50\n"), out);
		assertTrue(out.endsWith("\n17: 850\n18: 900\n"), out);
	}

	@Test
	void trainerIdIsTheUuidHashInFiveDigits() throws Exception {
		String[] lines = Tools.run(dir, "TestTrainerId").split("\n");
		assertEquals(1000, lines.length);
		for (String line : lines) {
			// The prefix is five digits and " - ", eight characters. E.g. a hash of -1234567
			// leaves -34567 modulo 100000, printed as 34567.
			String uuid = line.substring(8);
			assertEquals(String.format(Locale.ENGLISH, "%05d - ", Math.abs(uuid.hashCode() % 100000)) + uuid, line);
		}
	}

	@Test
	void rewardCodeIsTheHashOfTheIds() throws Exception {
		assertEquals("-7615259217912287700\n", Tools.run(dir, "CreateRewardCode"));
	}

	@Test
	void shinyDrawsAreAllBelowTheHexChance() throws Exception {
		String[] lines = Tools.run(dir, "TestShinyHex").split("\n");
		assertEquals("Searching...", lines[0]);
		for (int i = 1; i < lines.length; i++)
			assertTrue(Double.parseDouble(lines[i].substring("Found shiny! ".length())) < 0.003 * 0.083, lines[i]);
	}

	@Test
	void monsterSpeedForLevels1To100() throws Exception {
		String[] lines = Tools.run(dir, "TestMonsterSpeed").split("\n");
		assertEquals(11, lines.length);
		assertEquals("Lv1: 0.8373332781791695 (-1)", lines[0]);
		assertTrue(lines[10].startsWith("Lv100: "), lines[10]);
	}

	@Test
	void missionDistanceMessages() throws Exception {
		String[] lines = Tools.run(dir, "TestMissionDistance").split("\n");
		assertEquals(1001, lines.length);
		assertEquals("1000000000mt - Over 900k km away...", lines[0]);
	}

	@Test
	void trainerRewardsDrawWithinTheirRanges() throws Exception {
		String[] lines = Tools.run(dir, "TestTrainerRewards").split("\n");
		assertEquals(55, lines.length);
		Pattern pattern = Pattern.compile("Diff (-?\\d+) - \\S+ (true|false) coins (\\d+)/(\\d+) (\\d+) balls 1/(\\d+) (\\d+)");
		for (String line : lines) {
			Matcher m = pattern.matcher(line);
			assertTrue(m.matches(), line);
			int diff = Integer.parseInt(m.group(1)), coins = Integer.parseInt(m.group(5)), balls = Integer.parseInt(m.group(7));
			// A diff of 0 or less must print false and one of 16 or more true; from 1 to 15 either
			// passes.
			if (diff <= 0 || diff >= 16)
				assertEquals(diff >= 16, Boolean.parseBoolean(m.group(2)), line);
			// Coins lie within the printed min/max, and balls lie between 1 and the printed max.
			assertTrue(Integer.parseInt(m.group(3)) <= coins && coins <= Integer.parseInt(m.group(4)), line);
			assertTrue(1 <= balls && balls <= Integer.parseInt(m.group(6)), line);
		}
		assertTrue(lines[0].contains(" coins 10/20 ") && lines[0].contains(" balls 1/3 "), lines[0]);
		assertTrue(lines[54].contains(" coins 1/1 1 balls 1/1 1"), lines[54]);
	}

	@Test
	void distributionCoversTheWorldGrid() throws Exception {
		String[] lines = Tools.run(dir, "TestDistribution").split("\n");
		long[] counts = new long[4];
		for (int i = 0; i < 3; i++)
			counts[i + 1] = Long.parseLong(lines[i].split(" ")[3]);
		assertEquals(692320000L, counts[1] + counts[2] + counts[3]);
		long min = Arrays.stream(counts, 1, 4).min().getAsLong(), max = Arrays.stream(counts, 1, 4).max().getAsLong();
		assertEquals(min, counts[Integer.parseInt(lines[3].split(" ")[2])]);
		assertEquals(max, counts[Integer.parseInt(lines[4].split(" ")[2])]);
	}

	@Test
	void uuidTitleDecodesBack() throws Exception {
		assertTrue(Tools.run(dir, "TestUuid").endsWith("\noooUrban Legend Lv.1ooo\n"));
	}

	@Test
	void giftCodeWhateverTheLocale() throws Exception {
		// The default locale is English, yet the code must not change, so the tool cannot format
		// by the default locale.
		assertEquals("2EDD-0B6C-35F7\n", Tools.run(dir, "-Duser.language=en", "-Duser.country=US", "GiftCodeCreator"));
	}

	@Test
	void dayNumberWhateverTheLocale() throws Exception {
		// The month name stays Italian even though the default locale is English.
		assertEquals("162 12-Giugno-2019\n", Tools.run(dir, "-Duser.language=en", "-Duser.country=US", "DayIntConverter"));
	}

	@Test
	void dateMillisecondsWhateverTheLocale() throws Exception {
		// The timezone is pinned to UTC so the milliseconds and the printed hour match the
		// expected text.
		assertEquals("1601812800000 04-Ottobre-2020-12-00\n",
				Tools.run(dir, "-Duser.language=en", "-Duser.country=US", "-Duser.timezone=UTC", "DateLongConverter"));
	}

	@Test
	void regionBeltsAddUpTo20000Areas() throws Exception {
		assertTrue(Tools.run(dir, "TestRegion").endsWith("\n20000 should be 20000\n"));
	}

	@Test
	void regionOfAPoint() throws Exception {
		assertEquals("regione 45.3555, 9.180 Sehbu route 327\n", Tools.run(dir, "TestRegion", "45.4642", "9.19"));
	}

	@Test
	void regionsAroundTheOriginDifferByQuadrant() throws Exception {
		// Four points a ten-thousandth of a degree from the origin, one per quadrant, all print as
		// 0.0000 yet fall in four different regions and routes.
		assertEquals("regione 0.0000, 0.0000 Jenbo route 1\n", Tools.run(dir, "TestRegion", "0.0001", "0.0001"));
		assertEquals("regione 0.0000, 0.0000 Tuinn route 495\n", Tools.run(dir, "TestRegion", "0.0001", "-0.0001"));
		assertEquals("regione 0.0000, 0.0000 Haenn route 930\n", Tools.run(dir, "TestRegion", "-0.0001", "-0.0001"));
		assertEquals("regione 0.0000, 0.0000 Nuhfus route 436\n", Tools.run(dir, "TestRegion", "-0.0001", "0.0001"));
	}
}
