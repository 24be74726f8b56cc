/*
 * Extends a message to a 16-byte multiple with filler bytes read from a hex string, encrypts it
 * through AESUtil2 with AES/ECB/NoPadding and returns upper-cased hex; decryptAES decrypts and can
 * strip the filler again. Stripping relies on the count that padding writes into the last byte, so
 * both sides must use the same filling_method and delete_Flag.
 */
package cn.com.ixrarex.bailianmobile.libs.pay;

public class DatagramUtil {
    private static final String AES_CIPHER_ALGORITHM = "AES/ECB/NoPadding";
    /**
     * AES 加密
     * @param inputStr 待加密数据
     * @param key 密钥
     * @param filling_method 补位方式,0:左补，1:右补
     * @param auto_filling_data 补位数据
     * @param delete_Flag 删除补位标志 0 不删除 ，1删除
     */
    public static String encryptAES(byte[] inputStr, byte[] key,String filling_method,String auto_filling_data,String delete_Flag) throws Exception {
        // AES 分组长度
        int  i = 16;
        // Example: 20 bytes give filling 4 and n 12, so 32 bytes reach the cipher.
        byte[] byte_input=padding(inputStr,filling_method,auto_filling_data,delete_Flag,i);

        byte[] bytes = AESUtil2.encrypt(byte_input, key,AES_CIPHER_ALGORITHM);

        return ByteUtil.byte2hex(bytes).toUpperCase();
    }

    /**
     * AES 解密
     * @param key 密钥
     * @param inputStr 待解密数据
     */
    public static String decryptAES(byte[] inputStr, byte[] key, String filling_method, String auto_filling_data, String delete_Flag) throws Exception {
        // Expects raw cipher bytes whose length is a multiple of 16, not the hex text that
        // encryptAES returns.
        byte[] output = AESUtil2.decrypt(inputStr,key,AES_CIPHER_ALGORITHM);

        byte[] i = null;
        i = parseData(output,filling_method,delete_Flag);

        return ByteUtil.byte2hex(i).toUpperCase();
    }
    /**
     * 补位，缩位
     * @param inputStr 待加密数据
     * @param filling_method 补位方式,0:左补，1:右补
     * @param auto_filling_data 补位数据
     * @param delete_Flag 删除补位标志 0 不删除 ，1删除
     */
    public static byte[] padding(byte[] inputStr,String filling_method,String auto_filling_data,String delete_Flag,int blockSize){

        byte[] paddata=null;
        int data_len=inputStr.length;
        int n = 0;
        int filling=0;
        filling=data_len%blockSize;
        // Mode "0" also appends after the data; it differs from mode "1" only on exact multiples,
        // where it adds nothing.
        if ("0".equals(filling_method)) {
           //在数据左边拓展
           n=blockSize-filling;
           if(filling==0){//可以整除
               paddata = inputStr;
           }else{//不可以整除 第一个拓展的补位数据用原包长度相对16取模，不能整除的拓展数据长度为余数的数据，可以整除的拓展0xFF
               paddata=new byte[data_len+n];
               System.arraycopy(inputStr,0,paddata,0,data_len);
               for (int j = 0; j < n; j++) {
                   if(j==0){
                       // The first filler byte comes from characters 0-2 of auto_filling_data and
                       // every later one from characters 2-4; each pair must fit a signed byte, so
                       // hex above 7F throws NumberFormatException.
                       paddata[data_len+j]=Byte.parseByte(auto_filling_data.substring(0,2),16);
                   }else{
                       paddata[data_len+j]=Byte.parseByte(auto_filling_data.substring(2,4),16);
                   }
               }

           }
           }else if("1".equals(filling_method)){
            //在数据右边拓展
            if(filling==0){//可以整除
                // An exact multiple still gets a full extra block, so n is never zero in this
                // mode.
                n=blockSize;
                paddata=new byte[data_len+n];
                System.arraycopy(inputStr,0,paddata,0,data_len);

                for(int i = 0; i <n;i++) {
                    if(i==0){
                        paddata[data_len+i]=Byte.parseByte(auto_filling_data.substring(0,2),16);
                    }else{
                        paddata[data_len+i]=Byte.parseByte(auto_filling_data.substring(2,4),16);
                    }
                }
            }else{
                n=blockSize-filling;
                paddata=new byte[data_len+n];
                System.arraycopy(inputStr,0,paddata,0,data_len);
                for(int i =0;i<n;i++){
                    if(i==0){
                        paddata[data_len+i]=Byte.parseByte(auto_filling_data.substring(0,2),16);
                    }else{
                        paddata[data_len+i]=Byte.parseByte(auto_filling_data.substring(2,4),16);
                    }
                }
            }

            }
        if("1".equals(delete_Flag)){
            // The last byte becomes n, the count of added bytes, which parseData reads back.
            paddata[paddata.length-1]=(byte)n;
        }
        return  paddata;
    }

    public static byte[] parseData(byte[] inputStr,String filling_method,String delete_Flag){
        int n;
        byte[] i=null;
        // Only mode "1" with flag "1" is stripped; for example, a last byte of 12 on 32 bytes
        // keeps the first 20.
        if("1".equals(filling_method)&&"1".equals(delete_Flag)){
            int data_len=inputStr.length;
            n=inputStr[data_len-1];
            i=new byte[data_len-n];

            System.arraycopy(inputStr,0,i,0,data_len-n);
        }else{
            i=inputStr;
        }

        return i;
    }
}
