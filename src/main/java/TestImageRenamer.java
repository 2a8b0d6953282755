/*
 * Renames each file in the directory from prefix_game_name.ext to name_game.png. For example,
 * "x_red_ash.gif" becomes "ash_red.png".
 */
import java.io.File;

public class TestImageRenamer {

    static final File dir = new File("trainer_sprites");
	
	public static void main(String[] args) {
		if (dir.isDirectory()) {
			try {
				for (File f : dir.listFiles()) {
					String fs = f.getName();
					int first = fs.indexOf("_");
					int second = fs.indexOf("_", first+1);
					int point = fs.lastIndexOf(".");
					// A name without two underscores and a dot makes substring throw. The outer
					// catch then ends the loop, so later files keep their names.
					String game = fs.substring(first+1, second);
					String name = fs.substring(second+1, point);
					File f2 = new File(dir, name + "_" + game + ".png");
					f.renameTo(f2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
       	}
	}

}
