/*
 * Runs file tools as separate java processes in a temporary folder. Each test writes the inputs a
 * tool reads, runs it through Tools.run, then checks the files it writes or the text it prints.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileToolsTest {
	@TempDir
	Path dir;

	@Test
	void imageEncodingWritesTheImagesBlock() throws Exception {
		Tools.write(dir, "imagesGhost4/a.png", new byte[] {1, 2, 3});
		// The text file beside the image is left out, so the block lists only a.png, whose bytes
		// 1, 2, 3 are AQID in Base64.
		Tools.write(dir, "imagesGhost4/notes.txt", "not an image");
		Tools.run(dir, "TestImageEncoding");
		assertEquals("\t\"images\": {\n\t\t\"a.png\" : \"AQID\"\n\t}", Files.readString(dir.resolve("images-output.txt")));
	}

	@Test
	void imageRenamerPutsTheNameBeforeTheGame() throws Exception {
		Tools.write(dir, "trainer_sprites/12_rb_red.gif", "sprite");
		Tools.run(dir, "TestImageRenamer");
		assertEquals("sprite", Files.readString(dir.resolve("trainer_sprites/red_rb.png")));
		assertFalse(Files.exists(dir.resolve("trainer_sprites/12_rb_red.gif")));
	}

	@Test
	void trainersNamesIndexHoldsTheLineOffsets() throws Exception {
		Tools.write(dir, "trainersnames", "Ann\r\nBobby\r\n");
		assertEquals("Index created\nIndex saved\n", Tools.run(dir, "TestTrainersNamesIndex"));
		try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(dir.resolve("trainersnames_index")))) {
			// Offsets count bytes including CRLF: Ann plus CRLF is 5, and Bobby plus CRLF adds 7
			// to make 12, the end of the last line.
			assertEquals(List.of(0L, 5L, 12L), in.readObject());
		}
	}

	@Test
	void dexEntriesGoBeforeEachFormsKey() throws Exception {
		Tools.write(dir, "entrylist", "7\n9\n");
		Tools.write(dir, "Poke7pack.json", "{\n\t\t\t\t\"forms\": 1,\n\t\t\t\t\"forms\": 2\n}\n");
		assertEquals("ids 2\ncount 2\n", Tools.run(dir, "InsertDexEntries"));
		// Each id from entrylist, in order, becomes a dexentry line with the same indent just
		// before the next forms key.
		assertEquals("{\n\t\t\t\t\"dexentry\": \"7\",\n\t\t\t\t\"forms\": 1,\n\t\t\t\t\"dexentry\": \"9\",\n\t\t\t\t\"forms\": 2\n}\n",
				Files.readString(dir.resolve("json-output.txt"), UTF_8));
	}
}
