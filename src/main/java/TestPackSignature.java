/*
 * Without the "pack" argument, generates and prints an RSA key pair. With it, reads the first JSON
 * file in the working folder and inserts Base64 images as an "images" member before the final
 * brace. It then reads packName and versionName from the text and signs the text's String.hashCode
 * with the private exponent. The decimal signature is appended right after the JSON, and the
 * result is written as name_vversion.gmsdp.bin. verifyHashcode undoes the signature with exponent
 * 65537 and the modulus.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Base64;

public class TestPackSignature {

	public static void main(String[] args) {
		if (args.length > 0 && args[0].equals("pack")) {
			createPack();
		} else {
			generateKeys();
		}
	}
	
	private static void createPack() {
		
		final String[] EXTENSIONS = new String[]{"json"};

	    final FilenameFilter JSON_FILTER = new FilenameFilter() {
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
	    
	    // listFiles promises no order, so with several JSON files any one of them may be used.
	    final File[] arr = new File(".").listFiles(JSON_FILTER);
	    if (arr.length == 0) {
	    	System.out.println("JSON file missing.");
	    	return;
	    }
		
		String m = readFile(arr[0]);
		BigInteger n = null;
		try {
			// Each key file holds one decimal number on its first line. A missing file or bad
			// number leaves the value null, which skips pack creation.
			String nS = readNumber(new File("publickey.txt"));
			n = new BigInteger(nS);
		} catch (Exception e1) {
			System.out.println("Public key missing.");
		}
		BigInteger d = null;
		try {
			String dS = readNumber(new File("privatekey.txt"));
			d = new BigInteger(dS);
		} catch (Exception e1) {
			System.out.println("Private key missing.");
		}
		if (n != null && d != null) {
			try {
				String images = getImages("pkmn7_fixed");
				// Cutting at the last brace and stripping trailing whitespace puts the images
				// member directly after the last value. The comma is added only when the folder
				// exists.
				m = m.substring(0, m.lastIndexOf("}"));
				int imgIx = m.stripTrailing().length();
				m = m.substring(0, imgIx) + (images != null ? ",\n" + images : "") + "\n}";
				
				// The +10 and +13 are the lengths of the quoted keys. The value is taken between
				// the next two quotes, so "packName": "Foo" gives Foo.
				int i = m.indexOf("\"packName\"") + 10;
				int s = m.indexOf("\"", i)+1;
				int e = m.indexOf("\"", s);
				String packName = m.substring(s,e);
				
				i = m.indexOf("\"versionName\"") + 13;
				s = m.indexOf("\"", i)+1;
				e = m.indexOf("\"", s);
				String packPublicVersion = m.substring(s,e);
				
				// The hash covers the final text including the images, so a check must hash
				// exactly the text before the appended digits.
				BigInteger c = encryptHashcode(m.hashCode(), n, d);
				
				// The signature digits follow the closing brace with no separator.
				String m2 = m + c.toString();
				String filepath = packName + "_v" + packPublicVersion + ".gmsdp.bin";
				
				File file = new File(filepath);
				if (!file.exists()) {
					file.createNewFile();
				}
				BufferedWriter writer = new BufferedWriter(new FileWriter(file));
				writer.write(m2);
				writer.close();
				System.out.println("Success!\nPack created in " + filepath);
					
			} catch (Exception e1) {
				System.out.println("An error occurred.");
			}
		}
	}
	
	private static String getImages(String path) {
		final String[] EXTENSIONS = new String[]{
	    		"gif", "png", "bmp" // quei formati grafici che vuoi
		};
	    final FilenameFilter IMAGE_FILTER = new FilenameFilter() {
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
		final File dir = new File(path);
		if (dir.isDirectory()) {
			// Same entry format as the standalone image encoder. An IOException stops reading
			// further files, but the object is still closed.
			String s = "\t\"images\": {";
			File[] arr = dir.listFiles(IMAGE_FILTER);
			int len = arr.length;
			int idx = 0;
			try {
				for (File f : arr) {
					idx++;
					FileInputStream imageInFile = new FileInputStream(f);
					byte imageData[] = new byte[(int) f.length()];
					imageInFile.read(imageData);
					imageInFile.close();
					String imageDataString = Base64.getEncoder().encodeToString(imageData);
					s += "\n\t\t\"" + f.getName() + "\" : \"" + imageDataString + (idx == len ? "\"" : "\",");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			s += "\n\t}";
			return s;
       	}
		return null;
	}
	
	private static boolean verifyHashcode(int h, BigInteger c, BigInteger n) {
		// Masking the sign bit keeps the hash non-negative, for example -1 becomes 2147483647,
		// matching encryptHashcode.
		BigInteger h2 = BigInteger.valueOf(h & 0x7FFFFFFF);
		BigInteger e = BigInteger.valueOf(65537);
		// When c = h2^d mod n and (n, d) come from generateKeys, c^65537 mod n gives h2 back.
		BigInteger decH = c.modPow(e, n);
		if (h2.compareTo(decH) == 0) {
			return true;
		}
		return false;
	}
	
	private static BigInteger encryptHashcode(int h, BigInteger n, BigInteger d) {
		BigInteger h2 = BigInteger.valueOf(h & 0x7FFFFFFF);
		BigInteger c = h2.modPow(d, n);
		return c;
	}
	
	private static BigInteger[] generateKeys() {
		
		// two random 1024-bit primes
		BigInteger p = BigInteger.probablePrime(1024, new SecureRandom());
		// Two independent 1024-bit primes make the modulus about 2048 bits.
		BigInteger q = BigInteger.probablePrime(1024, new SecureRandom());
		
		// modulus n = p * q
		BigInteger n = p.multiply(q);
		
		// Carmichael's lambda(n) = lcm(p-1, q-1)
		BigInteger l = lcm(p.subtract(BigInteger.ONE), q.subtract(BigInteger.ONE));
		
		// public exponent
		BigInteger e = BigInteger.valueOf(65537);
		
		// private exponent d = e^-1 mod lambda(n)
		BigInteger d = e.modInverse(l);
		
		// The printed decimals are the single-line values that readNumber and BigInteger expect in
		// publickey.txt and privatekey.txt.
		System.out.println("public "+n.toString()+"\nprivate "+d.toString());
		return new BigInteger[]{n, d};
	}
	
	private static BigInteger lcm(BigInteger a, BigInteger b) {
	    // Dividing before multiplying keeps the intermediate product smaller.
	    return a.multiply(b.divide(gcd(a, b)));
	}
	 
	/**
	 * An empty array throws ArrayIndexOutOfBoundsException.
	 */
	private static BigInteger lcm(BigInteger[] input){
	    BigInteger result = input[0];
	    for(int i = 1; i < input.length; i++) result = lcm(result, input[i]);
	    return result;
	}
	 
	private static BigInteger gcd(BigInteger a, BigInteger b) {
	    // Euclid's algorithm for non-negative inputs, so gcd(a, 0) returns a.
	    while (b.compareTo(BigInteger.ZERO)>0) {
	        BigInteger temp = b;
	        b = a.remainder(b);
	        a = temp;
	    }
	    return a;
	}
	 
	private static BigInteger gcd(BigInteger[] input) {
	    BigInteger result = input[0];
	    for(int i = 1; i < input.length; i++) result = gcd(result, input[i]);
	    return result;
	}
	
	/**
	 * Lines are rejoined with the platform separator, so the signed hash depends on the platform
	 * that builds the pack. Returns null silently on IOException.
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
		}
		return null;
	}
	
	/**
	 * Reads only the first line. An empty file gives null, which makes the caller's BigInteger
	 * constructor throw inside its catch.
	 */
	private static String readNumber(File textFile) {
		try {
			FileReader fileReader = new FileReader(textFile);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			String line;
	        line = bufferedReader.readLine();
	        bufferedReader.close();
			fileReader.close();
			return line;
		} catch (IOException e) {
		}
		return null;
	}

}
