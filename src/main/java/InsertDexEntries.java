/*
 * Inserts a "dexentry" line before each four-tab-indented "forms" key of a JSON text, then writes
 * the result to json-output.txt. The n-th such key receives the n-th line of entrylist, in file
 * order. The two printed counts let the number of ids be compared with the number of insertions.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InsertDexEntries {

	public static void main(String[] args) {
		List<String> ids = readList(new File("entrylist"));
		System.out.println("ids " + ids.size());
		String pack = readFile(new File("Poke7pack.json"));
		
		int count = 0;
		int index = 0;
		
		// The search starts at the last insertion point, so each "forms" key is visited once and
		// in order.
		while((index = pack.indexOf("\t\t\t\t\"forms\"",index)) >= 0) {
			// If there are fewer ids than "forms" keys, ids.get throws IndexOutOfBoundsException
			// and nothing is written.
			pack = pack.substring(0, index) + "\t\t\t\t\"dexentry\": \"" + ids.get(count) + "\",\n" + pack.substring(index);
			// After the insertion, the same "forms" key has shifted right. It is found again, and
			// the +10 moves past its start so the next search finds the following key.
			index = pack.indexOf("\t\t\t\t\"forms\"",index)+10;
			count++;
		}
		
		System.out.println("count " + count);
		
		try {
			File file = new File("json-output.txt");
			if (!file.exists()) {
				file.createNewFile();
			}
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			writer.write(pack);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns every line as one id. If an IOException occurs, it returns the lines read so far,
	 * which may be none.
	 */
	private static List<String> readList(File textFile) {
		List<String> ids = new ArrayList<String>();
		try {
			FileReader fileReader = new FileReader(textFile);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				ids.add(line);
			}
			bufferedReader.close();
			fileReader.close();
			return ids;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ids;
	}
	
	/**
	 * Lines are rejoined with the platform separator, so the written output uses that separator
	 * whatever the input had. Returns null on IOException.
	 */
	private static String readFile(File textFile) {
		try {
			StringBuilder sb = new StringBuilder();
			FileReader fileReader = new FileReader(textFile);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			String line;
	        while ((line = bufferedReader.readLine()) != null) {
	            sb.append(line);
	            sb.append(System.lineSeparator());
	        }
	        bufferedReader.close();
			fileReader.close();
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
