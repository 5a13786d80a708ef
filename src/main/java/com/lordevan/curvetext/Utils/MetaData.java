/*
 * Static lookup tables for the text editor: font file stems, glow names with their colors, and
 * shape icon resource ids. Each table is read by position. The glow names and glow colors both
 * hold 22 entries in matching order. The shape icons are listed in the same numbered order as the
 * eight template paths CanvasView builds. The arrays are public and non-final, so any caller can
 * replace or change their entries.
 */
package com.lordevan.curvetext.Utils;

import android.graphics.Color;

import com.lordevan.curvetext.R;

public class MetaData {
    /**
     * Each entry is a file stem: Utils.getTypeface turns Abode into the asset path
     * fonts/Abode.ttf, so spelling, case and spaces must match the .ttf file name exactly.
     */
    public static String[] arr_name_font =
            {
                    "Abode",
                    "STREETSCRIPTREDUX",
                    "alecxander",
                    "Amadeus",
                    "ArgosOngoing",
                    "BeautifulEveryTime",
                    "BlackChancery",
                    "BlueberryMuffins",
                    "Blackout Sunrise",
                    "bruxi",
                    "CallMeMaybe",
                    "CabinSketch-Bold",
                    "Codystar-Regular",
                    "Carousel",
                    "ChalkHand",
                    "ChantelliAntiqua",
                    "CharmingExpanded",
                    "CheekyRabbit",
                    "CiderScript",
                    "CinnamonCake",
                    "Crayon",
                    "Dartangnon",
                    "Didot",
                    "Eater-Regular",
                    "EmilysCandy-Regular",
                    "Ewert-Regular",
                    "FiolexGirl",
                    "Geotica",
                    "Gladifilthefte",
                    "helveticaneuelight",
                    "HeraBig",
                    "Kaileen",
                    "Lavanderia",
                    "LovePassion",
                    "LoveYaLikeASister",
                    "Lovingyou",
                    "Netmuc",
                    "OngDo",
                    "Pepita",
                    "RixLoveFool",
                    "ACaslonPro",
                    "Thuphap",
                    "TimeNewRoman",
                    "UmakeMeSmile",
                    "Valentine",
                    "YouMakeMeSmile"
            };

    public static String[] arr_name_glow =
            {
                    "Normal",
                    "Black",
                    "Blue",
                    "Cyan",
                    "Magenta",
                    "Red",
                    "Green",
                    "While",
                    "Yellow",
                    "Pink",
                    "Purple",
                    "Deep Purple",
                    "Indigo",
                    "Light Blue",
                    "Teal",
                    "Brown",
                    "Lime",
                    "Amber",
                    "Orange",
                    "Deep Orange",
                    "Grey",
                    "Blue Grey"
            };

    /**
     * Position i here goes with position i of arr_name_glow, so Normal maps to Color.TRANSPARENT
     * and Blue Grey to the last parseColor entry; every parseColor call runs once, when the class
     * loads.
     */
    public static Integer[] arr_glow =
            {
                    Color.TRANSPARENT,
                    Color.BLACK,
                    Color.BLUE,
                    Color.CYAN,
                    Color.MAGENTA,
                    Color.RED,
                    Color.GREEN,
                    Color.WHITE,
                    Color.YELLOW,
                    Color.parseColor("#F44336"),
                    Color.parseColor("#9C27B0"),
                    Color.parseColor("#673AB7"),
                    Color.parseColor("#3F51B5"),
                    Color.parseColor("#03A9F4"),
                    Color.parseColor("#009688"),
                    Color.parseColor("#795548"),
                    Color.parseColor("#CDDC39"),
                    Color.parseColor("#FFC107"),
                    Color.parseColor("#FF9800"),
                    Color.parseColor("#FF5722"),
                    Color.parseColor("#9E9E9E"),
                    Color.parseColor("#607D8B")
            };

    /**
     * Eight ids in the order icon7, icon8, icon3 to icon6, then icon1 and icon2. CanvasView.init
     * adds path7, path8, path3 to path6, path1 and path2 in that same order, so position 0 is the
     * circle and position 7 is the heart.
     */
    public static Integer[] arr_shape =
            {
                    R.mipmap.icon7,
                    R.mipmap.icon8,
                    R.mipmap.icon3,
                    R.mipmap.icon4,
                    R.mipmap.icon5,
                    R.mipmap.icon6,
                    R.mipmap.icon1,
                    R.mipmap.icon2
            };
}
