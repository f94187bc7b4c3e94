/* Stand-in for the OAID SDK's native library (libmsaoaidsec): the app only loads it with
 * System.loadLibrary("msaoaidsec") before asking for the device id, so it holds no functions. */
