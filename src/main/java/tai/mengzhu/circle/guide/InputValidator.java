/*
 * Flags user input that matches a configured list of hidden keywords. The list comes from the
 * hiddenkey.json asset, a JSON object whose hiddenKey value holds comma-separated words. isInvalid
 * re-reads and re-parses this asset on every call, then tests the input for an exact match and for
 * containing any keyword.
 */
package tai.mengzhu.circle.guide;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tai.mengzhu.circle.App;

public class InputValidator {

    public static String readAsset(String filePath) {
        StringBuffer sb = new StringBuffer();
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(App.getInstance().getAssets().open(filePath)))) {
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined with no separator; after an
                // error, whatever was read so far is returned, possibly empty.
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 检查输入是否等于或包含隐藏关键字
     */
    public static boolean isInvalid(String input) {
        String s = readAsset("hiddenkey.json");
        Gson gson = new Gson();
        Map<String,String> map = gson.fromJson(s, new TypeToken<Map<String,String>>(){}.getType());
        // Entries are not trimmed: "ab, cd" gives "ab" and " cd".
        List<String> hiddenKeyList = Arrays.asList(map.get("hiddenKey").split(","));
        if(hiddenKeyList.contains(input)){
            return true;
        }
        // With keys "ab,cd", input "xaby" is flagged here because it contains "ab".
        for(String hide:hiddenKeyList){
            if (input.contains(hide)){
                return true;
            }
        }
        return false;
    }

}
