/*
 * Reads the trainersnames text file line by line, records where each line starts, and writes that
 * list with Java serialization to trainersnames_index. indexFile must finish before saveIndex. An
 * IOException from either stops the run with a stack trace, so a failed read writes no index.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TestTrainersNamesIndex {

	public static void main(String[] args) {
		File textFile = new File("trainersnames");
		File indexFile = new File("trainersnames_index");

		try {
			List<Long> lineOffsets = indexFile(textFile);
			System.out.println("Index created");
			saveIndex(lineOffsets, indexFile);
			System.out.println("Index saved");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static List<Long> indexFile(File textFile) throws IOException {
		FileReader fileReader = new FileReader(textFile);
		BufferedReader bufferedReader = new BufferedReader(fileReader);

		List<Long> lineOffsets = new ArrayList<Long>();
		String line;

		long offset = 0;
		lineOffsets.add(offset);
		while ((line = bufferedReader.readLine()) != null) {
			// Offsets count characters as readLine returns them; with the leading 0 the list holds
			// one more entry than there are lines, so lines "ab" and "cde" give 0, 4, 9.
			offset += line.length()+2; // 2 is for the newline
			lineOffsets.add(offset);
		}

		bufferedReader.close();
		fileReader.close();

		return lineOffsets;
	}

	private static void saveIndex(Object obj, File indexFile) throws IOException {
		FileOutputStream fileOut = new FileOutputStream(indexFile);
		ObjectOutputStream out = new ObjectOutputStream(fileOut);
		out.writeObject(obj);
		out.close();
		fileOut.close();
	}
}
