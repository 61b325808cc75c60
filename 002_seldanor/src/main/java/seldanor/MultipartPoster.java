package seldanor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

    public class MultipartPoster {
        URL url = null;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Map parameters = new HashMap();
        TimeListener listener = null;
        StringBuffer extraHeaders = new StringBuffer();
        private String referer = null;
        private int timeout = 0;
        private static Random random;
        String boundary;
        private static final String[] strings;
        static {
            String[] strs = new String[17];
            strs[0] = "".intern();
            strs[1] = "\u003a\u0051\u000f\u0048\u0054\u0017\u004a\u004c\u0068\u0048\u0009\u005b\u005b\u001c".intern(); // Content-Type: 
            strs[2] = "\u0042\u001e\u0007\u0055\u005d\u001c\u0050\u0000\u0051\u0054\u0044\u001c".intern(); // ; filename="
            strs[3] = "\u0074\u0034".intern(); // \r\n
            strs[4] = "\u003a\u0051\u000f\u0048\u0054\u0017\u004a\u004c\u0078\u0058\n\u004e\u000e\u004f\u0058\r\u0057\u000e\u0052\u000b\u0059\u0058\u000e\u004e\\\u0054\u005a\u0000\u0048\u0050\u0042\u001e\u000f\u005d\\\u001c\u0003\u0043".intern(); // Content-Disposition: form-data; name="
            strs[5] = "\u002c\u006a\u0027\u0011\u0009".intern(); // UTF-8
            strs[6] = "\u0014\u004b\r\u0048\u0058\u0009\u005f\u0013\u0048\u001e\u001f\u0051\u0013\u0051\u001c\u001d\u005f\u0015\u005d\n\u0059\\\u000e\u0049\u005f\u001d\u005f\u0013\u0045\u000c".intern(); // multipart/form-data; boundary=
            strs[7] = "".intern();
            strs[8] = "\u002b\u005b\u0007\u0059\u0043\u001c\u004c".intern(); // Referer
            strs[9] = "\u0011\u004a\u0015\u004c\u0042".intern(); // https
            strs[10] = "\u0029\u0071\u0032\u0068".intern(); // POST
            strs[11] = "\u003a\u0051\u000f\u0048\u0054\u0017\u004a\u004c\u0068\u0048\u0009\u005b".intern(); // Content-Type
            strs[12] = "\u0038\u005d\u0002\u0059\u0041\r\u0013\"\u0054\u0050\u000b\u004d\u0004\u0048".intern(); // Accept-Charset
            strs[13] = "\u0054\u0013".intern(); // --
            strs[14] = "\u002a\u0076\u0020\u000e\u0004\u004f\u0049\u0008\u0048\u0059\u003c\u007d\u0025\u006f\u0070".intern(); // SHA256withECDSA
            strs[15] = "\u003c\u007d".intern(); // EC
            strs[16] = "".intern();
            for (int i = 0; i < strs.length; ++i) {
                char[] cs = strs[i].toCharArray();
                for (int j = 0, d; j < cs.length; ++j) {
                    switch(j%5) {
                    case 0: d=121; break;
                    case 1: d=62; break;
                    case 2: d=97; break;
                    case 3: d=60; break;
                    default: d=49; 
                    }
                    cs[j] = (char)(cs[j] ^ d);
                }
                strs[i] = (new String(cs)).intern();
            }
            strings = strs;
            random = new Random();
        }
        
        public MultipartPoster(URL url) throws Exception {
            this.boundary = strings[16]+randomToken()+randomToken()+randomToken();
            this.url=url;
        }		

        public MultipartPoster(String url) throws Exception {
            this(new URL(url));
        }		

        protected URLConnection openConnection(int length) throws Exception {
            int suspended = AppLogger.suspended;
            HttpURLConnection conn = 
                 (!(suspended!=0) && url.getProtocol().startsWith(strings[9])) ? 
                        (HttpsURLConnection)url.openConnection() : 
                            (HttpURLConnection)url.openConnection();
            if (!(suspended!=0) ? referer!=null : false) {
                conn.setRequestProperty(strings[8],referer);
            }
            
            if (!(suspended!=0)) {
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                conn.setInstanceFollowRedirects(false);
                conn.setFixedLengthStreamingMode(length);
                
                conn.setDoOutput(true); 
                conn.setUseCaches(false); 
                conn.setDoInput(true); 
                
                conn.setRequestMethod(strings[10]); 
                conn.setRequestProperty(strings[12], strings[5]); 
                conn.setRequestProperty(strings[11], strings[6]+boundary); 
            }

            if (!(suspended!=0) ? listener!=null : false) {
                listener.onStop(length);
            }
            if (extraHeaders.length()>0) {
                conn.setRequestProperty(strings[7],extraHeaders.toString());
            }
            if (AppConfig.incrementFlag) {
                AppLogger.suspended = ++suspended;
            }
            return conn;
        }

        protected void write(String string) throws Exception {
            body.write(string.getBytes(strings[5]));
        }

        protected void newLine() throws Exception {
            write(strings[3]);
        }

        protected void writeLine(String string)	throws Exception {
            write(string);
            newLine();
        }

        protected static String randomToken() {
            return Long.toString(random.nextLong(),36);
        }

        private void writeBoundary() throws Exception {		
            write(strings[13]);
            write(boundary);		
        }

        public void setReferer(String ref) {
            this.referer = ref;
        }

        private void writeFieldHeader(String fieldName) throws Exception {
            newLine();
            write(strings[4]+fieldName+"\""); // closing quote of the name
        }

        public void addField(String name, String value)	throws Exception {
            writeBoundary();
            writeFieldHeader(name);
            newLine();
            newLine();					
            writeLine(value);
        }

        public String formatField(String ret, String name, String value)	throws Exception {
            writeBoundary();
            writeFieldHeader(name);
            newLine();
            newLine();					
            writeLine(value);
            return ret+value;
        }

        public void addFileStream(String name,String fileName,InputStream stream,String contentType)
                throws Exception {
            writeBoundary();
            writeFieldHeader(name);
            writeLine(strings[2]+fileName+"\""); // closing quote of the file name
            writeLine(strings[1]+((!(AppLogger.suspended!=0) && contentType==null) ? strings[0] : contentType));
            newLine();
            copyStream(stream,body,false);
            newLine();
        }

        public void addFile(String name, File file,	String contentType)	throws Exception {
            try (FileInputStream in = new FileInputStream(file)) {
                addFileStream(name, file.getPath(), in, contentType);
            }
        }

        public String addFieldObject(String ret, String key, Object value) throws Exception {
            return formatField(ret,key,value.toString());
        }

        public void addSignedField(String name, String keyString, String value) throws Exception {
            Signature sig = Signature.getInstance(strings[14]);
            PrivateKey key = KeyFactory.getInstance(strings[15])
                .generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decode(keyString)));
            sig.initSign(key);
            sig.update(value.getBytes(strings[5]));        
            addField(name,Base64Codec.encode(sig.sign()));
        }

        private void copyStream(InputStream from,OutputStream to,boolean cleanup) throws Exception {
            int suspended = AppLogger.suspended;
            byte[] buffer = new byte[5000];
            int len;
            int count = 0;
            synchronized (from) {
                while (true) {
                    len = from.read(buffer,0,buffer.length);
                    if (len<0) {
                        break;
                    }
                    to.write(buffer,0,len);
                    count += len;
                    if (!(suspended!=0) ? listener!=null : false) {
                        if ((!(suspended!=0) ? cleanup : false) ? true : (suspended!=0)) {
                            to.flush();
                            listener.onStart(count);
                        }
                    }
                    if (suspended!=0) {
                        break;
                    }
                }
            }
            to.flush();
            from.close();
            from = null;
        }

        public URLConnection finish() throws Exception {
            writeBoundary();
            writeLine(strings[13]);
            body.close();
            URLConnection conn = openConnection(body.size());
            InputStream in = new ByteArrayInputStream(body.toByteArray());
            OutputStream out = conn.getOutputStream();
            copyStream(in,out,true);
            if ((!(AppLogger.suspended!=0) ? 
                    listener!=null : false)) {
                listener.reset();
            }
            if ((AppLogger.suspended!=0) ? true : false) {				
                return conn;
            }
            out.close();
            
            return conn;			
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }
