/*
 * Holds process-wide mutable state as public static fields: user details, the chosen course, test
 * and screen, and lists of questions, answers, history, bookmarks, course and bundle data. Any
 * class can read, mutate or replace these fields directly, and nothing here synchronizes or saves
 * them, so their values last only as long as the loaded class. Most strings start as "", except a
 * few fixed labels and a URL. Every collection starts as a new empty instance, test_time starts
 * null and total_test_time starts at 0.
 */
package com.vallerix.elearning.testprep.mentric.Others;

import com.vallerix.elearning.testprep.mentric.Data.AboutData;
import com.vallerix.elearning.testprep.mentric.Data.BookmarkData;
import com.vallerix.elearning.testprep.mentric.Data.Bundledata;
import com.vallerix.elearning.testprep.mentric.Data.Chapterbookmark;
import com.vallerix.elearning.testprep.mentric.Data.Chapterdata;
import com.vallerix.elearning.testprep.mentric.Data.Choicevalidate;
import com.vallerix.elearning.testprep.mentric.Data.Choicevalidatehistory;
import com.vallerix.elearning.testprep.mentric.Data.CourseObjectList;
import com.vallerix.elearning.testprep.mentric.Data.HistoryArrayData;
import com.vallerix.elearning.testprep.mentric.Data.HistoryArrayDate;
import com.vallerix.elearning.testprep.mentric.Data.Historydata;
import com.vallerix.elearning.testprep.mentric.Data.Questiondata;
import com.vallerix.elearning.testprep.mentric.Data.RelatedApp;
import com.vallerix.elearning.testprep.mentric.Data.Resumequesdata;
import com.vallerix.elearning.testprep.mentric.Data.ReviewChapterdata;
import com.vallerix.elearning.testprep.mentric.Data.SearchData;
import com.vallerix.elearning.testprep.mentric.Data.sdata;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Global {

    /**
     * The Boolean flags are boxed; reading one in a condition unboxes it, so they must never be
     * assigned null.
     */
    public static Boolean reviewmode=false;
    public static String user_id="";
    public static String user_mobile="";
    /**
     * Both fields declared on this line start as empty strings.
     */
    public static String user_name="",user_email="";
    public static String user_pwd="";
    public static String token="";
    public static String user_status="";
    public static String choosedtimer="";
    public static String choosedtitle="";
    public static String choosedtype="";
    public static String contenturl="";
    public static String fileurl="";
    public static String descname="";
    public static Boolean homeclick=true;
    public static String selectedcoursename="";
    public static String selectedcoursehead="";
    public static Boolean historyload=true;
    public static Boolean bookmarkload=true;
    public static Boolean courseapi_call=false;
    /**
     * Unlike most strings here, this one starts with a non-empty value equal to its own name.
     */
    public static String israndom="israndom";
    /**
     * This is the only field that starts null, so readers must check it before use.
     */
    public static Date test_time;
    /**
     * A primitive int, so it can never be null and starts at 0.
     */
    public static int total_test_time;
    public static String screen="";
    public static String correctanswer="";
    /**
     * Each collection is created once when the class loads and is shared; clearing one in place
     * affects every holder of the reference, whereas assigning a new list to the field leaves old
     * references unchanged.
     */
    public static List<String> correct_ansarray=new ArrayList<String>();
    public static List<String> bannerdatas=new ArrayList<>();
    public static List<String> categorydatas=new ArrayList<>();
    public static List<Questiondata> questiondatas=new ArrayList<>();
    public static List<ReviewChapterdata> ReviewChapterdatas=new ArrayList<>();
    public static List<Questiondata> tmp_questiondatas=new ArrayList<>();
    public static List<Historydata> recenttestdatas=new ArrayList<>();
    public static List<Historydata> recentpracdatas=new ArrayList<>();
    public static List<Historydata> recentdats=new ArrayList<>();
    public static ArrayList<String> header=new ArrayList<>();
    public static ArrayList<String> headerstudy=new ArrayList<>();
    public static ArrayList<Chapterdata> chapterstudydata=new ArrayList<>();
    public static ArrayList<Chapterdata> chapterexamdata=new ArrayList<>();
    public static ArrayList<Chapterdata> custom_practicedata=new ArrayList<>();
    public static ArrayList<Choicevalidate> choicecounter=new ArrayList<>();
    /**
     * Several lists share the element type Choicevalidatehistory; adding the same object to two of
     * them shares it, so changing it shows in both.
     */
    public static ArrayList<Choicevalidatehistory> incorrectarray=new ArrayList<>();
    public static ArrayList<Choicevalidatehistory> correctarray=new ArrayList<>();
    public static ArrayList<Choicevalidatehistory> alldata=new ArrayList<>();
    public static ArrayList<Choicevalidatehistory> alldatasource=new ArrayList<>();
    public static ArrayList<Choicevalidatehistory> resume=new ArrayList<>();
    public static ArrayList<Choicevalidatehistory> Skipped=new ArrayList<>();
    /**
     * A HashMap keyed by String, so putting an existing key replaces the earlier value and
     * duplicate keys keep only the last entry.
     */
    public static Map<String,String> selectedbookmark=new HashMap<>();
    public static Map<String,Chapterbookmark> searchselectedbookmark=new HashMap<>();
    public static ArrayList<String> removedbookmark=new ArrayList<>();
    public static ArrayList<sdata> selectedbookmarkques=new ArrayList<>();
    public static ArrayList<BookmarkData> particularbookmarkques=new ArrayList<>();
    public static ArrayList<AboutData> Aboutdata=new ArrayList<>();
    public static ArrayList<AboutData> Referencedata=new ArrayList<>();
    public static ArrayList<RelatedApp> Realteddata=new ArrayList<>();
    public static ArrayList<Resumequesdata> resumques=new ArrayList<>();
    public static List<CourseObjectList> courseobjectdata=new ArrayList<>();
    public static List<CourseObjectList> allcourseobjectdata=new ArrayList<>();
    public static List<CourseObjectList> purchasedbjectdata=new ArrayList<>();
    public static List<Bundledata> coursebundledata=new ArrayList<>();
    public static String choosepay="";
    public static String course_id="";
    public static String courses3key="";
    public static String purchasePrice="";
    public static String bundleId="";
    public static List<String> imageurl=new ArrayList<>();
    public static String name="";
    /**
     * These display texts start non-empty, but they are not final and can be overwritten at
     * runtime.
     */
    public static String share = "Refer a friend";
    public static String rate_app = "Rate App";
    public static String contact_us = "Contact Us";
    public static String viewscreen = "";
    public static String viewall = "";
    public static String checktest = "";
    /**
     * The URL is set when the class loads, but the field is public and not final, so any class can
     * replace it.
     */
    public static String standardurl = "https://cms.vendor.example/api/purchaseCourse";
    public static ArrayList<String> ImagesArray=new ArrayList<>();
    public static ArrayList<HistoryArrayDate> historyarraydate=new ArrayList<>();
    public static ArrayList<HistoryArrayData> historyarrayload = new ArrayList<>();
    public static ArrayList<SearchData> SearchQuestions=new ArrayList<>();
    public static String choosedtest_id="";


}
