package oracle.forms.engine;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.share.util.IntegerUtils;

public class Version {
  /**
   * Server version keys, each with five components; every key here has one entry in both maps
   * below.
   */
  private static final String WLS_VERSION_STRING_12_2_1_0_0 = "12.2.1.0.0";
  private static final String WLS_VERSION_STRING_12_2_1_1_0 = "12.2.1.1.0";
  private static final String WLS_VERSION_STRING_12_2_1_2_0 = "12.2.1.2.0";
  private static final String WLS_VERSION_STRING_12_2_1_3_0 = "12.2.1.3.0";
  private static final String WLS_VERSION_STRING_12_2_1_4_0 = "12.2.1.4.0";
  private static final String WLS_VERSION_STRING_12_2_1_19_0 = "12.2.1.19.0";
  private static final String WLS_VERSION_STRING_14_1_2_0_0 = "14.1.2.0.0";

  private static final String CLIENT_VERSION_STRING_12_2_1_0_0 = "12.2.1.0";
  private static final String CLIENT_VERSION_STRING_12_2_1_1_0 = "12.2.1.1";
  private static final String CLIENT_VERSION_STRING_12_2_1_2_0 = "12.2.1.2";
  private static final String CLIENT_VERSION_STRING_12_2_1_3_0 = "12.2.1.3";
  private static final String CLIENT_VERSION_STRING_12_2_1_4_0 = "12.2.1.4";
  private static final String CLIENT_VERSION_STRING_12_2_1_19_0 = "12.2.1.19";
  private static final String CLIENT_VERSION_STRING_14_1_2_0_0 = "14.1.2.0";
  
  private static final Integer CLIENT_VERSION_INTEGER_12_2_1_0_0 = 1221000;
  private static final Integer CLIENT_VERSION_INTEGER_12_2_1_1_0 = 1221001;
  private static final Integer CLIENT_VERSION_INTEGER_12_2_1_2_0 = 1221002;
  private static final Integer CLIENT_VERSION_INTEGER_12_2_1_3_0 = 1221003;
  private static final Integer CLIENT_VERSION_INTEGER_12_2_1_4_0 = 1221004;
  private static final Integer CLIENT_VERSION_INTEGER_12_2_1_19_0 = 1221019;
  private static final Integer CLIENT_VERSION_INTEGER_14_1_2_0_0 = 1412000;  

  /**
   * Starts at the same values the default key maps to, so the getters agree with a fallback call
   * to setWlsVersion.
   */
  private static int _clientVersionInteger = (CLIENT_VERSION_INTEGER_12_2_1_1_0).intValue();
  private static String _clientVersionString = CLIENT_VERSION_STRING_12_2_1_1_0;

  /**
   * Fallback key used by setWlsVersion when its argument is null or unknown.
   */
  public static final String WLS_VERSION_STRING_DEFECTO = WLS_VERSION_STRING_12_2_1_1_0;

  /**
   * Both maps must hold the same keys, because setWlsVersion checks membership only in the string
   * map and then calls intValue on the integer map's result, which would throw
   * NullPointerException for a missing key.
   */
  static Map<String,String> MAP_WLS_VERSION_CLIENT_VERSION_STRING;
  static Map<String,Integer> MAP_WLS_VERSION_CLIENT_VERSION_INTEGER;

  static {
     Map<String,String> clientVersionStrings = new HashMap<String,String>();
     
     clientVersionStrings.put(WLS_VERSION_STRING_12_2_1_0_0, CLIENT_VERSION_STRING_12_2_1_0_0);
     clientVersionStrings.put(WLS_VERSION_STRING_12_2_1_1_0, CLIENT_VERSION_STRING_12_2_1_1_0);
     clientVersionStrings.put(WLS_VERSION_STRING_12_2_1_2_0, CLIENT_VERSION_STRING_12_2_1_2_0);
     clientVersionStrings.put(WLS_VERSION_STRING_12_2_1_3_0, CLIENT_VERSION_STRING_12_2_1_3_0);
     clientVersionStrings.put(WLS_VERSION_STRING_12_2_1_4_0, CLIENT_VERSION_STRING_12_2_1_4_0);
     clientVersionStrings.put(WLS_VERSION_STRING_12_2_1_19_0, CLIENT_VERSION_STRING_12_2_1_19_0);
     clientVersionStrings.put(WLS_VERSION_STRING_14_1_2_0_0, CLIENT_VERSION_STRING_14_1_2_0_0);
     
     MAP_WLS_VERSION_CLIENT_VERSION_STRING = Collections.synchronizedMap(clientVersionStrings);
     
     Map<String,Integer> clientVersionIntegers = new HashMap<String,Integer>();
     
     clientVersionIntegers.put(WLS_VERSION_STRING_12_2_1_0_0, CLIENT_VERSION_INTEGER_12_2_1_0_0);
     clientVersionIntegers.put(WLS_VERSION_STRING_12_2_1_1_0, CLIENT_VERSION_INTEGER_12_2_1_1_0);
     clientVersionIntegers.put(WLS_VERSION_STRING_12_2_1_2_0, CLIENT_VERSION_INTEGER_12_2_1_2_0);
     clientVersionIntegers.put(WLS_VERSION_STRING_12_2_1_3_0, CLIENT_VERSION_INTEGER_12_2_1_3_0);
     clientVersionIntegers.put(WLS_VERSION_STRING_12_2_1_4_0, CLIENT_VERSION_INTEGER_12_2_1_4_0);
     clientVersionIntegers.put(WLS_VERSION_STRING_12_2_1_19_0, CLIENT_VERSION_INTEGER_12_2_1_19_0);
     clientVersionIntegers.put(WLS_VERSION_STRING_14_1_2_0_0,  CLIENT_VERSION_INTEGER_14_1_2_0_0);
      
     MAP_WLS_VERSION_CLIENT_VERSION_INTEGER = Collections.synchronizedMap(clientVersionIntegers);
  }


  public static Integer getInteger(){
    return IntegerUtils.getInteger(_clientVersionInteger);
  }

  public static String getString(){
    return _clientVersionString;
  }

  private static void setVersionInteger(int versionInteger){
    _clientVersionInteger= versionInteger;
  }

  private static void setVersionString(String versionString){
    _clientVersionString= versionString;
  }
  
  public static void setWlsVersion(String wlsVersion) {
    // A null argument, or one that is not a map key, falls back to WLS_VERSION_STRING_DEFECTO.
    wlsVersion = (wlsVersion !=null && MAP_WLS_VERSION_CLIENT_VERSION_STRING.containsKey(wlsVersion)) ? wlsVersion : WLS_VERSION_STRING_DEFECTO;
    
    // The string is stored before the number, and each is looked up with the already validated
    // key.
    setVersionString(MAP_WLS_VERSION_CLIENT_VERSION_STRING.get(wlsVersion));
    setVersionInteger(MAP_WLS_VERSION_CLIENT_VERSION_INTEGER.get(wlsVersion).intValue());
    
  }

}
