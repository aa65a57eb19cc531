package mjp.Submarinomini;

/**
 * The app's starter module. It holds no process globals of its own; main runs this once per process
 * beside its own _process_globals.
 */
public class starter {
public static String  _process_globals() throws Exception{
// This module has no globals to set up, so nothing runs here.
return "";
}
}
