import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

/** Runs a tool as a user does: its main in a separate java process, in a working folder. */
class Tools {
	/** A pack JSON as saved on Windows: tab indents, CRLF lines. */
	static final String PACK = String.join("\r\n", "{", "\t\"packName\": \"Demo\",", "\t\"versionName\": \"1.0\",",
			"\t\"data\": {", "\t\t\"types\": {", "\t\t\t\"fire\": 1", "\t\t},", "\t\t\"monsters\": {", "\t\t\t\"1\": {",
			"\t\t\t\t\"name\": \"Alpha\",", "\t\t\t\t\"dexEntries\": []", "\t\t\t},", "\t\t\t\"2\": {",
			"\t\t\t\t\"name\": \"Beta\",", "\t\t\t\t\"dexEntries\": [2]", "\t\t\t}", "\t\t},", "\t\t\"moves\": {}",
			"\t}", "}", "");

	/** Options such as -Duser.language=en may come before the tool's name. */
	static String run(Path dir, String... command) throws Exception {
		List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path")));
		cmd.addAll(Arrays.asList(command));
		Process process = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes());
		process.waitFor();
		return out;
	}

	static Path write(Path dir, String name, byte[] data) throws IOException {
		Path file = dir.resolve(name);
		Files.createDirectories(file.getParent());
		return Files.write(file, data);
	}

	static Path write(Path dir, String name, String text) throws IOException {
		return write(dir, name, text.getBytes(UTF_8));
	}

	/** The one file of the working folder whose name ends with the extension. */
	static Path output(Path dir, String extension) throws IOException {
		try (Stream<Path> files = Files.list(dir)) {
			return files.filter(f -> f.toString().endsWith(extension)).findFirst().orElseThrow();
		}
	}

	/** Makes a key pair with TestPackSignature, saves it as the pack tools read it, returns {n, d}. */
	static BigInteger[] keys(Path dir) throws Exception {
		String[] lines = run(dir, "TestPackSignature").split("\n");
		BigInteger n = new BigInteger(lines[0].substring("public ".length()));
		BigInteger d = new BigInteger(lines[1].substring("private ".length()));
		write(dir, "publickey.txt", n + "\n");
		write(dir, "privatekey.txt", d + "\n");
		return new BigInteger[] {n, d};
	}

	/** The digits after the last "}" must verify with e = 65537 against the hash of the text before them. */
	static void assertSigned(String pack, BigInteger n, ToIntFunction<String> hash) {
		int end = pack.lastIndexOf('}') + 1;
		BigInteger decoded = new BigInteger(pack.substring(end)).modPow(BigInteger.valueOf(65537), n);
		assertEquals(BigInteger.valueOf(hash.applyAsInt(pack.substring(0, end)) & 0x7fffffff), decoded);
	}

	static int bytesHash(String text) {
		return Arrays.hashCode(text.getBytes(UTF_8));
	}
}
