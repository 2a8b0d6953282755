/*
 * Runs the pack tools as separate java processes in a temporary folder and parses what they write.
 * Most tests first call Tools.keys, which saves publickey.txt and privatekey.txt, then write
 * pack.json and media folders and run one tool. Each pack is split at its last closing brace. The
 * text before it is read with org.json, and the decimal digits after it are checked by
 * Tools.assertSigned against the hash that tool uses.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PackToolsTest {
	@TempDir
	Path dir;

	@Test
	void packSignatureKeysFormAWorkingPair() throws Exception {
		BigInteger[] keys = Tools.keys(dir);
		assertTrue(keys[0].bitLength() >= 2047, keys[0].toString());
		BigInteger x = BigInteger.valueOf(123456789);
		// Raising x to d and then to 65537 modulo n must give x back, the round trip that
		// assertSigned relies on.
		assertEquals(x, x.modPow(keys[1], keys[0]).modPow(BigInteger.valueOf(65537), keys[0]));
	}

	@Test
	void signaturePackHoldsTheImagesAndSignsTheStringHash() throws Exception {
		BigInteger n = Tools.keys(dir)[0];
		Tools.write(dir, "pack.json", Tools.PACK);
		Tools.write(dir, "pkmn7_fixed/a.png", new byte[] {1, 2, 3});
		// With the pack argument, TestPackSignature takes images from pkmn7_fixed and signs
		// String.hashCode of the text, while the later tools sign the hash of its UTF-8 bytes.
		assertTrue(Tools.run(dir, "TestPackSignature", "pack").endsWith("Pack created in Demo_v1.0.gmsdp.bin\n"));
		String pack = Files.readString(dir.resolve("Demo_v1.0.gmsdp.bin"));
		Tools.assertSigned(pack, n, String::hashCode);
		JSONObject json = new JSONObject(pack.substring(0, pack.lastIndexOf('}') + 1));
		assertEquals("AQID", json.getJSONObject("images").getString("a.png"));
		assertEquals("Demo", json.getString("packName"));
	}

	@Test
	void packHoldsTheFilesAndASignature() throws Exception {
		BigInteger n = Tools.keys(dir)[0];
		Tools.write(dir, "pack.json", Tools.PACK);
		Tools.write(dir, "images/a.png", new byte[] {1, 2, 3});
		// An image in a subfolder is keyed by its file name alone, so b.png sits in the same
		// images block as a.png.
		Tools.write(dir, "images/more/b.png", new byte[] {4});
		Tools.write(dir, "sounds/s.ogg", new byte[] {5, 6});
		assertTrue(Tools.run(dir, "CreateDataPack_2").endsWith("Pack created in Demo_v1.0.gmsdp2.bin\n"));
		String pack = Files.readString(dir.resolve("Demo_v1.0.gmsdp2.bin"), UTF_8);
		Tools.assertSigned(pack, n, Tools::bytesHash);
		JSONObject json = new JSONObject(pack.substring(0, pack.lastIndexOf('}') + 1));
		assertEquals("AQID", json.getJSONObject("images").getString("a.png"));
		assertEquals("BA==", json.getJSONObject("images").getString("b.png"));
		assertEquals("BQY=", json.getJSONObject("sounds").getString("s.ogg"));
		assertEquals(1, json.getJSONObject("data").getJSONObject("types").getInt("fire"));
	}

	@Test
	void packsKeepTheFieldsAfterTheLastNestedObject() throws Exception {
		Tools.keys(dir);
		// Moves versionName from the top to after the data object, so each tool must still find it
		// when it follows the last nested object.
		Tools.write(dir, "pack.json", Tools.PACK.replace("\t\"versionName\": \"1.0\",\r\n", "")
				.replace("\t}\r\n}", "\t},\r\n\t\"versionName\": \"1.0\"\r\n}"));
		Tools.write(dir, "images/a.png", new byte[] {1, 2, 3});
		Tools.write(dir, "pkmn7_fixed/a.png", new byte[] {1, 2, 3});
		for (String tool : new String[] {"TestPackSignature", "CreateDataPack_2", "CreateDataPack"}) {
			// The pack's file name is the last word printed, and each of the three tools must
			// still put version 1.0 in it.
			String out = Tools.run(dir, tool, "pack"), file = out.substring(out.lastIndexOf(' ') + 1).trim();
			assertTrue(file.startsWith("Demo_v1.0.gmsdp"), out);
			String pack = Files.readString(dir.resolve(file), UTF_8);
			JSONObject json = new JSONObject(pack.substring(0, pack.lastIndexOf('}') + 1));
			assertEquals("AQID", json.getJSONObject("images").getString("a.png"));
			assertEquals(1, json.getJSONObject("data").getJSONObject("types").getInt("fire"));
		}
	}

	@Test
	void packNeedsImages() throws Exception {
		Tools.keys(dir);
		Tools.write(dir, "pack.json", Tools.PACK);
		assertEquals("Creating data pack...\nImages missing.\n", Tools.run(dir, "CreateDataPack_2"));
	}

	@Test
	void packMergesTheCsvDataAndTheFilesIntoTheJsonBlocks() throws Exception {
		BigInteger n = Tools.keys(dir)[0];
		// The pack already has an images block, so the files merge into it. a.png, with no file on
		// disk, keeps AAAA; b.png takes BA==, the Base64 of its new bytes; c.png is added as AQID.
		Tools.write(dir, "pack.json", Tools.PACK.replace("\t}\r\n}",
				"\t},\r\n\t\"images\": {\r\n\t\t\"a.png\" : \"AAAA\",\r\n\t\t\"b.png\" : \"OLDB\"\r\n\t}\r\n}"));
		Tools.write(dir, "images/b.png", new byte[] {4});
		Tools.write(dir, "images/c.png", new byte[] {1, 2, 3});
		Tools.write(dir, "sounds/s.ogg", new byte[] {5, 6});
		// The first row names the styles after an empty cell and the second gives their codes. The
		// first column, coded en, is kept out of monsterNamesStyles but stays in each monster's
		// nameStyles. Data row 1 fills monster 1 and row 2 fills monster 2.
		Tools.write(dir, "monsterNamesStyles.csv", ";Japanese;Romaji\r\nen;ja;ro\r\nAlpha;Arufa;ARUFA\r\nBeta;Beta-ja;BETA\r\nGamma;Ganma;GANMA\r\n");
		Tools.write(dir, "monsterDexEntries.csv", "entries\r\nA one;A two\r\nB one\r\nB two;B three\r\n");
		assertTrue(Tools.run(dir, "CreateDataPack").endsWith("Pack created in Demo_v1.0.gmsdp2.bin\n"));
		String pack = Files.readString(dir.resolve("Demo_v1.0.gmsdp2.bin"), UTF_8);
		Tools.assertSigned(pack, n, Tools::bytesHash);
		JSONObject json = new JSONObject(pack.substring(0, pack.lastIndexOf('}') + 1));
		JSONObject data = json.getJSONObject("data"), monsters = data.getJSONObject("monsters");
		assertEquals("[{\"code\":\"ja\",\"name\":\"Japanese\"},{\"code\":\"ro\",\"name\":\"Romaji\"}]",
				data.getJSONArray("monsterNamesStyles").toString());
		assertTrue(new JSONObject("{\"en\":\"Alpha\",\"ja\":\"Arufa\",\"ro\":\"ARUFA\"}").similar(monsters.getJSONObject("1").getJSONObject("nameStyles")));
		assertEquals("BETA", monsters.getJSONObject("2").getJSONObject("nameStyles").getString("ro"));
		assertEquals("[\"A one\",\"A two\"]", monsters.getJSONObject("1").getJSONArray("dexEntries").toString());
		// Monster 1, whose dexEntries is empty in the pack, gets one CSV row as a flat array,
		// while monster 2, holding 2, gets the next two rows as separate arrays.
		assertEquals("[[\"B one\"],[\"B two\",\"B three\"]]", monsters.getJSONObject("2").getJSONArray("dexEntries").toString());
		assertTrue(new JSONObject("{\"a.png\":\"AAAA\",\"b.png\":\"BA==\",\"c.png\":\"AQID\"}").similar(json.getJSONObject("images")), pack);
		assertEquals("BQY=", json.getJSONObject("sounds").getString("s.ogg"));
	}

	@Test
	void packReportsMissingInputs() throws Exception {
		assertEquals("Creating data pack...\nJSON file missing.\n", Tools.run(dir, "CreateDataPack"));
		Tools.write(dir, "pack.json", Tools.PACK);
		// Without pack.json the tool stops at once. Once the file exists, both missing keys are
		// reported, public first.
		assertEquals("Creating data pack...\nPublic key missing.\nPrivate key missing.\n", Tools.run(dir, "CreateDataPack"));
	}

	@Test
	void jsonPackHoldsTheFilesAndASignature() throws Exception {
		BigInteger n = Tools.keys(dir)[0];
		Tools.write(dir, "pack.json", Tools.PACK);
		Tools.write(dir, "images/more/b.png", new byte[] {4});
		Tools.write(dir, "sounds/s.ogg", new byte[] {5, 6});
		assertTrue(Tools.run(dir, "CreateDataPack_json").endsWith("Pack created in Demo_v1.0.gmsdp2.bin\n"));
		String pack = Files.readString(dir.resolve("Demo_v1.0.gmsdp2.bin"), UTF_8);
		Tools.assertSigned(pack, n, Tools::bytesHash);
		// The result must equal the input pack plus images and sounds blocks; similar compares
		// keys regardless of their order.
		JSONObject expected = new JSONObject(Tools.PACK).put("images", new JSONObject().put("b.png", "BA=="))
				.put("sounds", new JSONObject().put("s.ogg", "BQY="));
		assertTrue(expected.similar(new JSONObject(pack.substring(0, pack.lastIndexOf('}') + 1))), pack);
	}

	@Test
	void packSurvivesOrgJson() throws Exception {
		Tools.write(dir, "Gpspack.json", Tools.PACK);
		assertTrue(Tools.run(dir, "TestJObj").endsWith("}\ntrue\n"));
	}

	@Test
	void jsonToolsRejectTextThatIsNotJson() throws Exception {
		Tools.write(dir, "Gpspack.json", "{ not json");
		String out = Tools.run(dir, "TestJObj");
		// Tools.run merges stderr into the output, so the parse exception shows up in the text.
		// TestJObj must then print no true, and CreateDataPack_json gives one message.
		assertTrue(out.startsWith("org.json.JSONException") && !out.contains("true"), out);
		assertEquals("Creating data pack...\nAn error occurred.\n", Tools.run(dir, "CreateDataPack_json"));
	}

	@Test
	void packCryptingWritesSaltIvMacAndCipherText() throws Exception {
		byte[] image = new byte[300];
		new Random(1).nextBytes(image);
		Tools.write(dir, "arrow26.png", image);
		Tools.write(dir, "Gpspack.json", Tools.PACK);
		Tools.run(dir, "TestPackCrypting");
		byte[] out = Files.readAllBytes(Tools.output(dir, ".gmsdp"));
		int n = Tools.PACK.length();
		// The layout is a 128-byte salt, a 16-byte IV, a 32-byte HmacSHA256 MAC, then the AES/CBC
		// ciphertext. PKCS5 padding adds 1 to 16 bytes, so an ASCII pack of n bytes gives 16 * (n
		// / 16 + 1), e.g. n = 300 gives 304.
		assertEquals(128 + 16 + 32 + 16 * (n / 16 + 1), out.length);
		assertFalse(new String(out, StandardCharsets.ISO_8859_1).contains("packName"));
	}
}
