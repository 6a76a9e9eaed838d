// Stand-in for the separate updater program r2s_API.jar: prints what it would update.
public class UpdaterStandIn {
    public static void main(String[] args) {
        for (int i = 0; i + 2 < args.length; i += 3) {System.out.println("update " + args[i] + " " + args[i + 1] + " from " + args[i + 2]);}
    }
}
