import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public class TestPackCrypting {

	public static void main(String[] args) {
		try {
			// carichiamo il file JSON
			File p = new File("Gpspack.json");
			FileInputStream packInFile = new FileInputStream(p);
			byte packData[] = new byte[(int) p.length()];
			packInFile.read(packData);
			packInFile.close();
			// carichiamo il file di supporto
			File f = new File("arrow26.png");
			FileInputStream imageInFile = new FileInputStream(f);
			byte imageData[] = new byte[(int) f.length()];
			imageInFile.read(imageData);
			imageInFile.close();
			// creiamo un salt casuale
			byte[] salt = AesCbcWithIntegrity.generateSalt();
			// otteniamo un offset dal salt
			int offset = Math.abs(salt[8]); // valore in 0~128
			// otteniamo una password della lunghezza desiderata da una stringa del file di supporto, a seguito di un offset
			String password = new String(Arrays.copyOfRange(imageData, offset, offset + 128));
			// otteniamo le chiavi
			AesCbcWithIntegrity.SecretKeys keys = AesCbcWithIntegrity.generateKeyFromPassword(password,salt);
			// otteniamo la stringa JSON in chiaro
			String s = new String(packData);
			// cifriamo usando le chiavi ottenute
			AesCbcWithIntegrity.CipherTextIvMac cipherTextIvMac = AesCbcWithIntegrity.encrypt(s, keys);
			// scriviamo tutto nel forma anteposta salt+iv+mac+cipherText
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			outputStream.write(salt);
			outputStream.write(cipherTextIvMac.getIv());
			outputStream.write(cipherTextIvMac.getMac());
			outputStream.write(cipherTextIvMac.getCipherText());
			File file = new File("PokemonExpansionPack.gmsdp");
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream writer = new FileOutputStream(file);
			writer.write(outputStream.toByteArray());
			writer.close();
		} catch (GeneralSecurityException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
