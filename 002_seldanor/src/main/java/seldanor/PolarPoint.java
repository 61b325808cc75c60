/*
 * Holds a bearing in degrees and a distance, and converts from LatLonPoint by treating la and lo
 * as plane components. Addition goes through LatLonPoint: this point is converted, offset by the
 * other, and converted back.
 */
package seldanor;

public class PolarPoint{
  
  public double angle, distance;
  
  private static final String strings[];


  public PolarPoint(){
    this(0, 0);
  }
  

  public PolarPoint(double a, double l){
    angle = a;
    distance = l;
  }
  
  
  public PolarPoint(LatLonPoint f){
    // atan2(lo, la) measures the angle from the la axis toward lo, then divides by pi/180 to get
    // degrees; la=0, lo=1 gives 90.
    angle = Math.atan2(f.lo,  f.la)/(Math.PI / 180.0);
    if(!(AppConfig.flowFlag)){
      // Unless flowFlag is set, negative angles wrap into 0 to 360, so la=0, lo=-1 gives -90, then
      // 270.
      angle = (angle<0) ? angle + 360 : angle;
    }
    // The Euclidean length of (la, lo) is scaled by 60; la=0, lo=1 gives 60.
    distance = 60.0 * Math.sqrt(f.la * f.la + f.lo * f.lo);
  }
  
  
  public PolarPoint add(PolarPoint p){
    LatLonPoint f = new LatLonPoint(this);
    return new PolarPoint(f.offsetBy(p));
  }
  
  
  @Override
  public String toString(){
    return angle + strings[0] + distance + strings[1];
  }
  
  
  static{
    String encoded[] = {"", ""};
    String decoded[] = new String[encoded.length];
    for(int n = 0; n < encoded.length; ++n){
      char[] chars = encoded[n].toCharArray();
      int j = 0;
      // XOR each character with a repeating five-value key
      while(j < chars.length){
        int key;
        switch( j % 5){
          case 1: key         = 'l';
          break;
          case 2: key         = 24     ;
          break;
          case 3: key         = '%'  ;
          break;
          case 4: key         = 'n'   ;
          break;
          default: key         = 4;
        }
        chars[j] = (char)(chars[j] ^ key);
        ++j;
      }
      decoded[n] = new String(chars).intern();
    }
    strings = decoded;
  }
  
  
}
