/*
 * Writes an "images" JSON fragment to images-output.txt. It maps each gif, png or bmp file name in
 * the directory to its Base64 content.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Base64;

public class TestImageEncoding {

    static final File dir = new File("imagesGhost4");
    static final String[] EXTENSIONS = new String[]{
    	"gif", "png", "bmp"
    };
    /**
     * Matches by case-sensitive suffix, so "a.PNG" is skipped.
     */
    static final FilenameFilter IMAGE_FILTER = new FilenameFilter() {

    	@Override
        public boolean accept(final File dir, final String name) {
            for (final String ext : EXTENSIONS) {
                if (name.endsWith("." + ext)) {
                    return true;
                }
            }
            return false;
        }
    };
	
	public static void main(String[] args) {
		// If the directory does not exist, no output file is created.
		if (dir.isDirectory()) {
			try {
				File file = new File("images-output.txt");
				if (!file.exists()) {
					file.createNewFile();
				}
				BufferedWriter writer = new BufferedWriter(new FileWriter(file));
				writer.write("\t\"images\": {");
				File[] arr = dir.listFiles(IMAGE_FILTER);
				int len = arr.length;
				int idx = 0;
				for (File f : arr) {
					try {
						idx++;
						FileInputStream imageInFile = new FileInputStream(f);
						byte imageData[] = new byte[(int) f.length()];
						imageInFile.read(imageData);
						imageInFile.close();
						String imageDataString = Base64.getEncoder().encodeToString(imageData);
						// Comparing idx with len leaves the comma off the last entry so the object
						// stays valid JSON.
						writer.write("\n\t\t\"" + f.getName() + "\" : \"" + imageDataString + (idx == len ? "\"" : "\","));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				writer.write("\n\t}");
				writer.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
       	}
	}

}
