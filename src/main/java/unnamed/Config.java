/*
 * Groups string constants that are computed when each holder class is first initialized, plus a
 * fixed numeric limit. Config itself carries only the limit, read as the constant or through
 * getLimit on the shared INSTANCE. Each nested holder is a separate class, so touching one of its
 * fields runs that holder's static initializers alone. Those initializers call
 * StringDecoder3.decode once per field, in declaration order. Keys and ConfigKeys expose their
 * strings only as static fields, while StringsA and StringsB also offer a shared instance.
 */
package unnamed;

/**
 * Holds no instance state; every member reads static data, so any instance, including INSTANCE,
 * behaves the same.
 */
public final class Config {

  /**
   * Shared instance used to reach getLimit; creating it has no side effects because Config
   * declares no instance fields or constructor body.
   */
  public static final Config INSTANCE = new Config();
  /**
   * As a static final int with a constant initializer, limit is a compile-time constant: javac
   * copies 200 into every class that reads Config.limit, so reading it does not initialize Config,
   * and changing it requires recompiling those readers.
   */
  public static final int limit = 200;

  /**
   * Instance-style access to the static limit; yields 200 whichever Config instance it is called
   * on.
   */
  public final int getLimit() {
    return limit;
  }


  /**
   * The first read of any field here, INSTANCE included, runs every initializer below in order, so
   * all decode calls in this class happen together and only once per class loader.
   */
  public static final class StringsA {
    /**
     * Assigned before the string fields below because static initializers run top to bottom; a
     * constructor added here that read those fields would see null.
     */
    public static final StringsA INSTANCE = new StringsA();
    /**
     * Each field gets its own decode call with two newly allocated byte arrays when the class
     * initializes. If any call throws, StringsA fails with ExceptionInInitializerError, and every
     * later access throws NoClassDefFoundError.
     */
    public static final String decodedB = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedC = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedD = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedE = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedF = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedG = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedH = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedI = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedJ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedK = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedL = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedM = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedN = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedO = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedP = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedQ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedR = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedS = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedT = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedU = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedV = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedW = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedX = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedY = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedZ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    /**
     * Last field in StringsA; a decode failure here still makes the earlier fields unreachable,
     * because the whole class initialization fails, not just this assignment.
     */
    public static final String decodedUpperA = StringDecoder3.decode(new byte[] {}, new byte[] {});
  }

  /**
   * Follows the same initialization rules as StringsA, with a longer set of fields and two
   * instance getters. Its fields are separate from StringsA's even where names match, each coming
   * from its own decode call.
   */
  public static final class StringsB {

    /**
     * Also assigned before any string field below, so it exists while those fields are still null.
     */
    public static final StringsB INSTANCE = new StringsB();
    public static final String decodedB = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedC = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedD = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedE = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedF = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedG = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedH = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedI = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedJ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedK = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedL = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedM = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedN = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedO = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedP = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedQ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedR = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedS = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedT = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedU = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedV = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedW = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedX = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedY = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedZ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperA = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperB = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperC = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperD = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperE = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperF = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperG = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperH = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperI = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperJ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperK = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperL = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperM = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperN = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperO = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperP = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperQ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperR = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperS = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperT = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperU = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperV = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperW = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperX = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperY = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedUpperZ = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedA0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedB0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedC0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedD0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedE0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedF0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedG0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedH0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedI0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedJ0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedK0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedL0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedM0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedN0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedO0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedP0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedQ0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedR0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedS0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedT0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedU0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedV0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String decodedW0 = StringDecoder3.decode(new byte[] {}, new byte[] {});
    /**
     * Last field of StringsB; its decode call runs after every field above has been assigned.
     */
    public static final String decodedX0 = StringDecoder3.decode(new byte[] {}, new byte[] {});

    /**
     * Returns the static decodedK through an instance, so callers holding StringsB.INSTANCE can
     * read it without naming the field. A caller can only obtain INSTANCE by reading the static
     * field, which completes class initialization first, so the value is already set.
     */
    public final String getDecodedK() {
      return decodedK;
    }

    /**
     * Same pattern for decodedL; no other field in StringsB has a getter, so the rest are read
     * directly as public statics.
     */
    public final String getDecodedL() {
      return decodedL;
    }
  }
  /**
   * Has no INSTANCE and only static fields. Reading any one of them initializes Keys and runs all
   * of its decode calls, independently of Config and the other holders.
   */
  public static final class Keys {
    /**
     * BRAND and KEY_BRAND are distinct fields filled by separate decode calls, so code must use
     * the one it means; nothing here ties their values together.
     */
    public static final String BRAND = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_APP_ID = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_DENSITY = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_SESSION_ID = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_LOCALE = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_MODEL = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_BRAND = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_SDK_VERSION = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_HOUR_OF_DAY = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_DAY_OF_WEEK = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_ADVERTISING_ID = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_USER_AGENT = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_OS_VERSION = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_NETWORK_TYPE = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_SCREEN_DENSITY = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_SCREEN_SIZE = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_STATIC_VALUE = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String KEY_REGION = StringDecoder3.decode(new byte[] {}, new byte[] {});
    /**
     * Last in Keys; a throw from any decode call in this class leaves every Keys field
     * inaccessible for the rest of the run, not only the failing one.
     */
    public static final String KEY_INSTALLER_PACKAGE = StringDecoder3.decode(new byte[] {}, new byte[] {});
  }
  /**
   * Initialized the same way as Keys but separately from it, so reading ConfigKeys does not run
   * the Keys decode calls, and the reverse also holds.
   */
  public static final class ConfigKeys {
    /**
     * Unlike the upper-case Keys constants, these names are lower camel case, but each is still
     * filled by one decode call during initialization.
     */
    public static final String timestampKey = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String versionKey = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String labelKey = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String urlKey = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String textKey = StringDecoder3.decode(new byte[] {}, new byte[] {});
    public static final String tagKey = StringDecoder3.decode(new byte[] {}, new byte[] {});
  }
}
