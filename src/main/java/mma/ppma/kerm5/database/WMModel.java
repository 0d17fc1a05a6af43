/*
 * Gson-mapped shape of a JSON catalogue: an object whose listed key holds a map from string keys
 * to items, each with title, image, file and text strings. Both classes are Serializable, which
 * lets an item travel as an intent extra, as the hourglass activity reads it.
 */
package mma.ppma.kerm5.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class WMModel implements Serializable {
    @Expose
    @SerializedName("5dvs_list")
    public Map<String, WMModelItem> wmList;
    @Override
    public String toString() {
        return "WMModel{" +
                "wmList=" + wmList +
                '}';
    }
    public static class WMModelItem implements Serializable {
        @Expose
        @SerializedName("5dvsd4")
        public String wmTitle;
        @Expose
        @SerializedName("5dvsf2")
        public String wmImage;
        @Expose
        @SerializedName("5dvst3")
        public String wmFile;
        @Expose
        @SerializedName("5dvsi1")
        public String wmText;
        @Override
        public String toString() {
            return "WMModelItem{" +
                    "wmTitle='" + wmTitle + '\'' +
                    ", wmImage='" + wmImage + '\'' +
                    ", wmFile='" + wmFile + '\'' +
                    ", wmText='" + wmText + '\'' +
                    '}';
        }
    }
}
