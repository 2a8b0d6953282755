/*
 * Prints 1000 random UUIDs beside five-digit IDs, each the zero-padded absolute remainder of the
 * UUID string's hash modulo 100000.
 */
import java.util.Locale;
import java.util.UUID;

public class TestTrainerId {

	public static void main(String[] args) {
		for (int i = 0; i < 1000; i++) {
			String uid = UUID.randomUUID().toString();
			String id = String.format(Locale.ENGLISH, "%05d", Math.abs(uid.hashCode() % 100000));
			System.out.println(id + " - " + uid);
		}
	}

}
