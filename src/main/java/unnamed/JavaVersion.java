/*
 * Works out the major Java version once, when the class loads, from the java.version system
 * property. It falls back to the leading digits, and then to 6 when nothing parses.
 */
package unnamed;

public final class JavaVersion
{
  public static final int majorJavaVersion;

  static {
        int n=-1;
        String s=System.getProperty("java.version");
        try{
            // A value of the form 1.N uses the second field and gives N, while a value of the form
            // N.M gives N.
            String p[]=s.split("[._]");
            n=Integer.parseInt(p[0]);
            if((n==1)&&(p.length>1))
                n=Integer.parseInt(p[1]);
        }catch(NumberFormatException ex){
            n=-1;
        }
        // The fallback reads only the leading run of digits, so a number followed by a suffix
        // still parses. With no leading digit, parseInt("") throws, n stays -1, and the default 6
        // is used.
        if(n==(-1)){
    n=-1;
            try{
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<s.length();i++){
                    char c=s.charAt(i);
                    if(!Character.isDigit(c))break;
                    sb.append(c);
                }
                n=Integer.parseInt(sb.toString());
            }catch(NumberFormatException ex){
            }
        }
        if(n==(-1))n=6;
        majorJavaVersion=n;
    }
}
