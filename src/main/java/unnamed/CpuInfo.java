package unnamed;

/**
 * Provides information about the device's CPU(s).
 */
public abstract class CpuInfo {

  public static int getCoreCount() {
    return Runtime.getRuntime().availableProcessors();
  }
}
