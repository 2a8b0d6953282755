public class TestJObj {
    public static void main(String args[]) {
        throw new Error("Unresolved compilation problems: \n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONException cannot be resolved to a type\n");
    }
}
