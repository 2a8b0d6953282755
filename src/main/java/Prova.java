/**
 * Prints the same fixed integer twice to standard output.
 */
public class Prova {

	public static void main(String[] args) {
		int i = 427175;
		System.out.println(i);
		System.out.println(i);
	}
}
