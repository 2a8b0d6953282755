import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks that a pack's JSON survives org.json: the text that the parsed object prints parses into
 * a similar object.
 */
public class TestJObj {
    public static void main(String args[]) {
        try {
            JSONObject jObj = new JSONObject(new String(Files.readAllBytes(Paths.get("Gpspack.json")), "UTF-8"));
            System.out.println(jObj);
            JSONObject jObj2 = new JSONObject(jObj.toString());
            System.out.println(jObj.similar(jObj2));
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }
}
