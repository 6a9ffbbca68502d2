/*
 * Maps file extensions and feature titles to icons, type keys, accepted-extension lists, MIME
 * types and target screens for a file-conversion app. Extension groups are static slash-joined
 * strings such as ".doc/.docx/.wps", and most checks upper- or lower-case both sides and test
 * substring containment, so a bare "docx" and a dotted ".docx" both match. A feature title usually
 * goes through getMenuInfor to get its display name, type key and icon. The type key then feeds
 * getEndName for the accepted extensions, and the display name feeds the permission checks,
 * getImageTextList and goToZhuanhuan. goToZhuanhuan packs the file's metadata into an Intent and
 * starts the matching activity. The singleton's instance fields are only read by the shown
 * methods.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CadToImageActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfCompressActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfSplitActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfToImageActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfToWordActivity;
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean;
import com.example.yinleme.zhuanzhuandashi.bean.ImageTextBean;
import com.example.yinleme.zhuanzhuandashi.bean.MenuInforBean;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesImageManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static FilesImageManager mInstance;

    private FilesImageManager() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static FilesImageManager getInstance() {
        if (mInstance == null) {
            synchronized (FilesImageManager.class) {
                if (mInstance == null) {
                    mInstance = new FilesImageManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each group is one string of dotted extensions joined by "/", so membership is a substring
     * test rather than a split-and-compare. These fields are public static and not final, and
     * every method here reads them at call time.
     */
    public static String pdf = ".pdf";
    public static String word = ".doc/.docx/.wps";
    public static String ppt = ".ppt/.pptx/.dps";
    public static String excel = ".xls/.xlsx/.et";
    public static String cad = ".dwg/.dxf";
    public static String image = ".jpg/.jpeg/.png/.bmp/.wmf/.tif/.gif/.emf/.ico/.heic";
    public static String txt = ".txt";
    public static String html = ".html";
    public static String video = ".mp4/.wmv/.avi/.mov/.flv/.m4v/.mkv/.mpg/.rmvb/.3gp";
    /**
     * This group overlaps with pdf, txt and word. Methods that test several groups in sequence
     * resolve the overlap by the order of their checks.
     */
    public static String book = ".epub/.mobi/.txt/.pdf/.docx";
    public static String yasuo = ".zip/.rar/.arj/.gz/.z/.7z/.br";
    /**
     * This is the yasuo list without ".zip", so isNoUnZip returns true for every compressed type
     * except zip.
     */
    public static String noyasuo = ".rar/.arj/.gz/.z/.7z/.br";


    /**
     * Case-insensitive containment: "rar" and ".RAR" both return true, and ".zip" returns false
     * because ".ZIP" does not appear in the list. A null type throws NullPointerException.
     */
    public boolean isNoUnZip(String type) {
        return noyasuo.toUpperCase().contains(type.toUpperCase());
    }

    /**
     * Picks an icon by the first extension group that contains type. i == 1 selects the plain
     * variant and any other value selects the "2" variant. Order matters for overlapping groups:
     * ".pdf" hits the pdf branch before book, ".txt" hits txt before book, and ".docx" hits word.
     * The book branch is therefore reached only for ".epub" or ".mobi". For example, type "DOCX"
     * with i = 2 gives ".DOC/.DOCX/.WPS" containing "DOCX", so word2 is returned. Anything
     * unmatched gets the weizhi icons.
     */
    public Drawable getFileImage(Context context, String type, int i) {
        int drawable;

        if (pdf.toUpperCase().contains(type.toUpperCase())) {
            if (i == 1) {
                drawable = R.drawable.pdf;
            } else {
                drawable = R.drawable.pdf2;
            }
        } else if (image.toUpperCase().contains(type.toUpperCase())) {
            if (i == 1) {
                drawable = R.drawable.jpg;
            } else {
                drawable = R.drawable.jpg2;
            }
        } else if (word.toUpperCase().contains(type.toUpperCase())) {
            if (i == 1) {
                drawable = R.drawable.word;
            } else {
                drawable = R.drawable.word2;
            }
        } else if (ppt.toUpperCase().contains(type.toUpperCase())) {
            if (i == 1) {
                drawable = R.drawable.ppt;
            } else {
                drawable = R.drawable.ppt2;
            }
        } else if (excel.toUpperCase().contains(type.toUpperCase())) {
            if (i == 1) {
                drawable = R.drawable.excel;
            } else {
                drawable = R.drawable.excel2;
            }
        } else if (txt.toUpperCase().contains(type.toUpperCase())) {
            // The condition is inverted compared with the earlier branches, but the mapping is the
            // same: i == 1 gives txt and any other value gives book2.
            if (i != 1) {
                drawable = R.drawable.book2;
            } else {
                drawable = R.drawable.txt;
            }
        } else if (book.toUpperCase().contains(type.toUpperCase())) {
            if (i != 1) {
                drawable = R.drawable.book2;
            } else {
                drawable = R.drawable.txt;
            }
        } else if (cad.toUpperCase().contains(type.toUpperCase())) {
            if (i != 1) {
                drawable = R.drawable.cad2;
            } else {
                drawable = R.drawable.cad;
            }
        } else if ("DWF".contains(type.toUpperCase())) {
            if (i != 1) {
                drawable = R.drawable.cad2;
            } else {
                drawable = R.drawable.cad;
            }
        } else if (video.toUpperCase().contains(type.toUpperCase())) {
            if (i == 1) {
                drawable = R.drawable.video;
            } else {
                drawable = R.drawable.video2;
            }
        } else if (html.toUpperCase().contains(type.toUpperCase())) {
            // Unlike the other groups, html has no own second variant and falls back to weizhi2
            // when i is not 1.
            if (i == 1) {
                drawable = R.drawable.html;
            } else {
                drawable = R.drawable.weizhi2;
            }
        } else if (yasuo.toUpperCase().contains(type.toUpperCase())) {
            if (i == 1) {
                drawable = R.drawable.yasuo;
            } else {
                drawable = R.drawable.yasuo2;
            }
        } else {
            if (i == 1) {
                drawable = R.drawable.weizhi;
            } else {
                drawable = R.drawable.weizhi2;
            }
        }
        // Resource lookup goes through ContextCompat, which works on API levels before
        // Context.getDrawable existed.
        return ContextCompat.getDrawable(context, drawable);
    }

    /**
     * Turns a feature title into a bean holding a normalized display name, a lowercase type key
     * and an icon. The switch runs on title.toUpperCase(), so "pdf转word" and "PDF转Word" both reach
     * the "PDF转WORD" case; Chinese characters are unchanged by upper-casing. A null title throws
     * NullPointerException.
     */
    public MenuInforBean getMenuInfor(Context context, String title) {
        MenuInforBean menuInforBean = new MenuInforBean();
        int source;
        // These defaults hold for an unknown title: type stays "weizhi", name keeps the caller's
        // title unchanged, and the icon is weizhi3.
        String type = "weizhi";
        String name = title;
        switch (title.toUpperCase()) {
            case "PDF转WORD":
                source = R.drawable.pdftoword2;
                type = "pdftoword";
                // The returned name is the spelling that the exact-match checks below and
                // goToZhuanhuan compare against, so it must stay in step with them.
                name = "PDF转Word";
                break;
            case "PDF转EXCEL":
                source = R.drawable.pdftoexcel2;
                type = "pdftoexcel";
                name = "PDF转Excel";
                break;
            case "PDF转PPT":
                source = R.drawable.pdftoppt2;
                type = "pdftoppt";
                name = "PDF转PPT";
                break;
            case "PDF转HTML":
                source = R.drawable.pdftohtml2;
                type = "pdftohtml";
                name = "PDF转Html";
                break;
            case "PDF转图片":
                source = R.drawable.pdftoimage2;
                type = "pdftoimage";
                name = "PDF转图片";

                break;
            case "PDF转TXT":
                source = R.drawable.pdftotxt2;
                type = "pdftotxt";
                name = "PDF转TXT";
                break;
            case "PDF转CAD":
                source = R.drawable.pdftocad2;
                type = "pdftocad";
                name = "PDF转CAD";

                break;
            case "TXT转PDF":
                source = R.drawable.txttopdf2;
                type = "txttopdf";
                name = "TXT转PDF";
                break;
            case "CAD转PDF":
                source = R.drawable.cadtopdf2;
                type = "cadtopdf";
                name = "CAD转PDF";

                break;
            case "WORD转PDF":
                source = R.drawable.wordtopdf2;
                type = "wordtopdf";
                name = "Word转PDF";
                break;
            case "EXCEL转PDF":
                source = R.drawable.exceltopdf2;
                type = "exceltopdf";
                name = "Excel转PDF";
                break;
            case "PDF压缩":
                source = R.drawable.pdfcompress2;
                type = "pdfcompress";
                name = "PDF压缩";
                break;
            case "PDF旋转":
                source = R.drawable.pdfxuanzhuan2;
                type = "pdfrotate";
                name = "PDF旋转";
                break;
            // Some titles are renamed here: "PDF密码解除" becomes "PDF解密" and "PDF分割" below becomes
            // "PDF拆分". Those new names are the ones goToZhuanhuan, isNoYulan and getTitleType
            // recognize.
            case "PDF密码解除":
                source = R.drawable.pdfdecode2;
                type = "pdfdecode";
                name = "PDF解密";
                break;
            case "PDF图片获取":
                source = R.drawable.pdfgetimage2;
                type = "pdfgetimage";
                name = "PDF图片获取";

                break;
            case "PDF分割":
                source = R.drawable.pdfsplit2;
                type = "pdfsplit";
                name = "PDF拆分";
                break;
            case "PPT转PDF":
                source = R.drawable.ppttopdf2;
                type = "ppttopdf";
                name = "PPT转PDF";
                break;
            case "文档阅读":
                source = R.drawable.readword2;
                type = "fileread";
                name = "文档阅读";
                break;
            case "转成PDF":
                source = R.drawable.booktopdf2;
                type = "booktopdf";
                name = "转成PDF";
                break;
            case "转成WORD":
                source = R.drawable.booktoword2;
                type = "booktoword";
                name = "转成Word";
                break;
            case "转成TXT":
                source = R.drawable.booktotxt2;
                type = "booktotxt";
                name = "转成TXT";
                break;
            case "WPS转PDF":
                source = R.drawable.wpstopdf2;
                type = "wpstopdf";
                name = "WPS转PDF";
                break;
            case "CAD转DWF":
                source = R.drawable.cadtodwf2;
                type = "cadtodwf";
                name = "CAD转DWF";
                break;
            case "PDF合并":
                source = R.drawable.pdfmerge2;
                type = "pdfmerge";
                name = "PDF合并";
                break;
            case "PDF加密":
                source = R.drawable.pdfjiami2;
                type = "pdfcode";
                name = "PDF加密";
                break;
            case "PDF添加水印":
                // These two watermark entries use icons without the "2" suffix, unlike most other
                // entries.
                source = R.drawable.addsign;
                type = "pdfsign";
                name = "PDF添加水印";
                break;
            case "PDF删减水印":
                source = R.drawable.delsign;
                type = "pdfdelsign";
                name = "PDF删减水印";
                break;
            case "PPT合并":
                source = R.drawable.pptmerge2;
                type = "pptmerge";
                name = "PPT合并";

                break;
            case "PPT压缩":
                source = R.drawable.pptcompress2;
                type = "pptcompress";
                name = "PPT压缩";

                break;
            case "PPT转图片":
                source = R.drawable.ppttoimage2;
                type = "ppttoimage";
                name = "PPT转图片";

                break;
            case "EXCEL合并":
                source = R.drawable.excelmerge2;
                type = "excelmerge";
                name = "Excel合并";

                break;
            case "EXCEL转图片":
                source = R.drawable.exceltoimage2;
                type = "exceltoimage";
                name = "Excel转图片";


                break;
            case "WORD合并":
                source = R.drawable.wordmerge2;
                type = "wordmerge";
                name = "Word合并";

                break;
            case "WORD转图片":
                source = R.drawable.wordtoimage2;
                type = "wordtoimage";
                name = "Word转图片";

                break;
            case "WORD压缩":
                source = R.drawable.wordcompress2;
                type = "wordcompress";
                name = "Word压缩";

                break;
            case "解压文件":
                // The unzip entry uses yasuo3, a different icon from the yasuo or yasuo2 pair that
                // getFileImage uses for compressed files.
                source = R.drawable.yasuo3;
                type = "unzipfile";
                name = "解压文件";
                break;
            case "视频压缩":
                source = R.drawable.videocompress2;
                type = "videocompress";
                name = "视频压缩";
                break;
            case "图片压缩":
                source = R.drawable.imagecompress2;
                type = "imagecompress";
                name = "图片压缩";

                break;
            case "图片格式转换":
                source = R.drawable.imageformat2;
                type = "imagegeshi";
                name = "图片格式转换";

                break;
            case "图片转PDF":
                source = R.drawable.imagetopdf2;
                type = "imagetopdf";
                name = "图片转PDF";

                break;
            case "CAD版本转换":
                source = R.drawable.cadversion2;
                type = "cadversion";
                name = "CAD版本转换";

                break;
            case "CAD转图片":
                source = R.drawable.cadtoimage2;
                type = "cadtoimage";
                name = "CAD转图片";

                break;
            case "XPS转PDF":
                source = R.drawable.xpstopdf2;
                type = "xpstopdf";
                name = "XPS转PDF";
                break;
            default:
                source = R.drawable.weizhi3;
                break;
        }

        menuInforBean.setName(name);
        menuInforBean.setType(type);
        menuInforBean.setDrawable(ContextCompat.getDrawable(context, source));
        return menuInforBean;
    }

    /**
     * Maps a type key from getMenuInfor to an upper-cased extension list the feature accepts. For
     * example, "pdfsplit" gives ".PDF", and "cadversion" gives ".DWG/.DXF". Keys not listed, such
     * as "imagecompress", "imagegeshi" and "imagetopdf", return "". The switch is case-sensitive,
     * and a null type throws NullPointerException.
     */
    public String getEndName(String type) {
        String endName = "";
        switch (type) {
            case "pdftoimage":
            case "pdfmerge":
            case "pdfgetimage":
            case "pdfdecode":
            case "pdfsplit":
            case "pdfrotate":
            case "pdftoexcel":
            case "pdftoppt":
            case "pdftotxt":
            case "pdftocad":
            case "pdfdelsign":
            case "pdfsign":
            case "pdfcode":
            case "pdfcompress":
            case "pdftohtml":
            case "pdftoword":
                endName = pdf.toUpperCase();
                break;
            case "cadtopdf":
            case "cadtodwf":
            case "cadversion":
            case "cadtoimage":
                endName = cad.toUpperCase();
                break;
            case "wordtopdf":
            case "wordtoimage":
            case "wordmerge":
            case "wordcompress":
                endName = word.toUpperCase();
                break;
            case "exceltoimage":
            case "excelmerge":
            case "exceltopdf":
                endName = excel.toUpperCase();
                break;
            case "pptcompress":
            case "pptmerge":
            case "ppttoimage":
            case "ppttopdf":
                endName = ppt.toUpperCase();
                break;
            case "videocompress":
                endName = video.toUpperCase();
                break;
            case "txttopdf":
                endName = txt.toUpperCase();
                break;
            case "bookgeshi":
                endName = book.toUpperCase();
                break;
            case "unzipfile":
                endName = yasuo.toUpperCase();
                break;
            case "wpstopdf":
                endName = ".WPS";
                break;
            case "xpstopdf":
                endName = ".XPS";
                break;
            case "fileread":
                // Builds one combined list:
                // ".PDF/.DOC/.DOCX/.WPS/.PPT/.PPTX/.DPS/.XLS/.XLSX/.ET/.EPUB/.TXT".
                endName = (pdf + "/" + word + "/" + ppt + "/" + excel + "/.epub/.txt").toUpperCase();
                break;
            // Each book conversion accepts the book formats except its own target. For example,
            // booktopdf drops ".pdf" and booktoword drops ".docx".
            case "booktopdf":
                endName = (".epub/.mobi/.txt/.docx").toUpperCase();
                break;
            case "booktoword":
                endName = (".epub/.mobi/.txt/.pdf").toUpperCase();
                break;
            case "booktotxt":
                endName = (".epub/.mobi/.pdf/.docx").toUpperCase();
                break;
        }
        return endName;
    }

    /**
     * Returns true when desTxt is contained, ignoring case, in the html, cad, video or compressed
     * groups. For example, ".mp4" or "dwg" gives true, and ".pdf" gives false.
     */
    public boolean isNoYulan3(String desTxt) {
        if (html.toLowerCase().contains(desTxt.toLowerCase()) || cad.toLowerCase().contains(desTxt.toLowerCase()) || video.toLowerCase().contains(desTxt.toLowerCase()) || yasuo.toLowerCase().contains(desTxt.toLowerCase())
        ) {
            return true;
        }
        return false;
    }



    /**
     * Case-sensitive exact match against display names as getMenuInfor returns them. "PDF转Html"
     * matches, but "PDF转HTML" does not.
     */
    public boolean isNoYulan(String title) {
        if ("PDF转Html".equals(title)
                || "PDF转CAD".equals(title)
                || "视频压缩".equals(title)
                || "PDF拆分".equals(title)
                || "CAD转DWF".equals(title)
                || "CAD版本转换".equals(title)
                || "PDF加密".equals(title)) {
            return true;
        }
        return false;
    }

    /**
     * True only for the two watermark display names.
     */
    public boolean isShuiYinVipPower(String title) {
        if ("PDF添加水印".equals(title)
                || "PDF删减水印".equals(title)) {
            return true;
        }
        return false;
    }

    /**
     * True only for the Excel, Word and PPT merge names. "PDF合并" returns false.
     */
    public boolean isMergeFilePower(String title) {
        if ("Excel合并".equals(title) || "Word合并".equals(title) || "PPT合并".equals(title)) {
            return true;
        }
        return false;
    }

    /**
     * Exact, case-sensitive match on display names from getMenuInfor. Merge, rotate, decrypt,
     * image-extraction and image-tool titles are not in the list, so they return false.
     */
    public boolean isHavePiLiang(String title) {
        if ("PDF转Word".equals(title) ||
                "PDF转Excel".equals(title) ||
                "PDF转PPT".equals(title) ||
                "CAD转DWF".equals(title) ||
                "转成PDF".equals(title) ||
                "转成TXT".equals(title) ||
                "PDF转Html".equals(title) ||
                "PDF转TXT".equals(title) ||
                "Word转PDF".equals(title) ||
                "Excel转PDF".equals(title) ||
                "PPT转PDF".equals(title) ||
                "TXT转PDF".equals(title) ||
                "视频压缩".equals(title) ||
                "PDF转CAD".equals(title) ||
                "CAD转PDF".equals(title) ||
                "转成Word".equals(title) ||
                "PDF删减水印".equals(title) ||
                "PDF转图片".equals(title) ||
                "Excel转图片".equals(title) ||
                "Word转图片".equals(title) ||
                "PPT转图片".equals(title) ||
                "CAD转图片".equals(title) ||
                "PDF压缩".equals(title) ||
                "Word压缩".equals(title) ||
                "PPT压缩".equals(title) ||
                "CAD版本转换".equals(title)) {
            return true;
        }
        return false;
    }

    /**
     * Compares against its own key spellings such as "pdf2html", "split" and "cad2ver". These
     * differ from the type keys that getMenuInfor and getTitleType produce, so callers must pass
     * these spellings for a match.
     */
    public boolean isNoYulan2(String type) {
        if ("pdf2html".equals(type)
                || "pdf2cad".equals(type)
                || "videocompress".equals(type)
                || "split".equals(type)
                || "cad2dwf".equals(type)
                || "cad2ver".equals(type)
        ) {
            return true;
        }
        return false;
    }

    /**
     * True for the five features whose output is images: PDF, Word, PPT and Excel to image, plus
     * PDF image extraction.
     */
    public boolean isSaveImage(String title) {
        if ("PDF转图片".equals(title)
                || "PDF图片获取".equals(title)
                || "Word转图片".equals(title)
                || "PPT转图片".equals(title)
                || "Excel转图片".equals(title)
        ) {
            return true;
        }
        return false;

    }


    public String getType(String filePath) {
        String type = "*/*";
        switch (MyUtils.getFileType(filePath)) {
            case "pdf":
                type = "application/pdf";//PDF文件
                break;
            case "doc":
                type = "application/msword";//Word文件
                break;
            case "docx":
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";//Word文件
                break;
            case "ppt":
            case "dps":
                type = "application/vnd.ms-powerpoint";//ppt
                break;
            case "pptx":
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";//ppt
                break;
            case "xls":
            case "et":
                type = "application/vnd.ms-excel";//Excel
                break;
            case "xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";//Excel
                break;
            case "txt":
            case "epub":
                type = "text/plain";//TXT
                break;
            case "html":
                type = "text/html";//HTML
                break;
            case "wps":
                type = "application/vnd.ms-works";//WPS
                break;

            case "dwg":
                type = "application/x-dwg";//CAD
                break;
            case "dxf":
                type = "application/x-dxf";//CAD
                break;

            case "zip":
                type = "application/x-zip-compressed";//zip
                break;
            case "z":
                type = "application/x-compress";//z格式
                break;
        }
        return type;
    }

    /**
     * Builds a list of other features that apply to the file at urlPath, leaving out the one named
     * by title. The file's kind picks a pair of parallel title and icon arrays. For example,
     * "a.docx" with title "Word转PDF" gives Word压缩 and Word转图片. An unsupported extension returns
     * the empty list.
     */
    public List<ImageTextBean> getImageTextList(String title, String urlPath) {
        int[] icons = null;
        String[] titles = null;
        int length = 0;
        List<ImageTextBean> beans = new ArrayList<>();
        // PDF is tested first, by containment on the upper-cased extension. Word, Excel and PPT
        // are then resolved through the private getFileType, which checks each extension in those
        // groups.
        if (MyUtils.getFileType(urlPath).toUpperCase().contains("PDF")) {
            icons = pdfImageList;
            titles = pdfTitleList;
            length = pdfImageList.length;
        } else if (getFileType(urlPath).equals("word")) {
            icons = wordImageList;
            titles = wordTitleList;
            length = wordImageList.length;
        } else if (getFileType(urlPath).equals("excel")) {
            icons = excelImageList;
            titles = excelTitleList;
            length = excelImageList.length;
        } else if (getFileType(urlPath).equals("ppt")) {
            icons = pptImageList;
            titles = pptTitleList;
            length = pptImageList.length;
        } else if (MyUtils.getFileType(urlPath).toUpperCase().contains("TXT")) {
            icons = txtImageList;
            titles = txtTitleList;
            length = txtImageList.length;
        } else if (MyUtils.getFileType(urlPath).toUpperCase().contains("DWG".toUpperCase()) || MyUtils.getFileType(urlPath).toUpperCase().contains("DXF".toUpperCase())) {
            icons = cadImageList;
            titles = cadTitleList;
            length = cadImageList.length;
        } else {
            return beans;
        }
        // The length comes from the icon array and titles[i] is read at the same index, so each
        // title array must have the same length and order as its icon array.
        for (int i = 0; i < length; i++) {
            // The exclusion is an exact, case-sensitive match, so title must use the display-name
            // spelling stored in these arrays.
            if (!titles[i].equals(title)) {
                ImageTextBean bean = new ImageTextBean();
                bean.setTitle(titles[i]);
                bean.setUrl(icons[i]);
                beans.add(bean);
            }
        }

        return beans;
    }

    /**
     * Parallel arrays: entry i of a title list is shown with entry i of the matching image list.
     * Keep both in the same order when adding or removing a feature.
     */
    private String[] pdfTitleList = {"PDF转Word", "PDF转Excel", "PDF转PPT", "PDF转Html", "PDF转图片", "PDF转TXT", "PDF拆分", "PDF压缩", "PDF解密", "PDF图片获取", "PDF旋转", "PDF转CAD", "PDF加密"};
    private int[] pdfImageList = {R.drawable.pdftoword2, R.drawable.pdftoexcel2, R.drawable.pdftoppt2, R.drawable.pdftohtml2, R.drawable.pdftoimage2, R.drawable.pdftotxt2, R.drawable.pdfsplit2, R.drawable.pdfcompress2, R.drawable.pdfdecode2, R.drawable.pdfgetimage2, R.drawable.pdfxuanzhuan2, R.drawable.pdftocad2, R.drawable.pdfjiami2};

    private String[] wordTitleList = {"Word转PDF", "Word转图片", "Word压缩"};
    private int[] wordImageList = {R.drawable.wordtopdf2, R.drawable.wordtoimage2, R.drawable.wordcompress2};

    private String[] excelTitleList = {"Excel转PDF", "Excel转图片"};
    private int[] excelImageList = {R.drawable.exceltopdf2, R.drawable.exceltoimage2};

    private String[] pptTitleList = {"PPT转PDF", "PPT转图片", "PPT压缩"};
    private int[] pptImageList = {R.drawable.ppttopdf2, R.drawable.ppttoimage2, R.drawable.pptcompress2};

    private String[] txtTitleList = {"TXT转PDF"};
    private int[] txtImageList = {R.drawable.txttopdf2};

    private String[] bookTitleList = {"转成PDF", "转成TXT", "转成Word"};
    private int[] bookImageList = {R.drawable.booktopdf2, R.drawable.booktotxt2, R.drawable.booktoword2};

    private String[] cadTitleList = {"CAD转PDF"};
    private int[] cadImageList = {R.drawable.cadtopdf2};

    /**
     * Classifies an extension as "word", "excel" or "ppt" by splitting each group on "/" and
     * checking whether a piece contains the upper-cased extension. For example, "docx" matches
     * ".DOCX" in the word group. Word is tried first, then Excel, then PPT. An empty extension, or
     * one that matches no group, returns "".
     */
    private String getFileType(String filePath) {
        String[] wordStrs = word.split("/");
        String[] excelStrs = excel.split("/");
        String[] pptStrs = ppt.split("/");
        String type = "";
        // This check has to come first: an empty string is contained in every piece, so without it
        // an empty extension would be classified as "word".
        if (TextUtils.isEmpty(MyUtils.getFileType(filePath))) {
            return type;
        }
        for (int i = 0; i < wordStrs.length; i++) {
            if (wordStrs[i].toUpperCase().contains(MyUtils.getFileType(filePath).toUpperCase())) {
                return "word";
            }
        }
        if (TextUtils.isEmpty(type)) {
            for (int i = 0; i < excelStrs.length; i++) {
                if (excelStrs[i].toUpperCase().contains(MyUtils.getFileType(filePath).toUpperCase())) {
                    return "excel";
                }
            }
        }

        if (TextUtils.isEmpty(type)) {
            for (int i = 0; i < pptStrs.length; i++) {
                if (pptStrs[i].toUpperCase().contains(MyUtils.getFileType(filePath).toUpperCase())) {
                    return "ppt";
                }
            }
        }
        return type;
    }

    /**
     * Launches the screen for a feature. It describes the file at path as a FileInForBean (path,
     * name, lastModified, length), serializes it with Gson into the "data" extra, and adds the
     * title, the password, the type key from getTitleType and isYuLan = true. The title must be a
     * display name from getMenuInfor. A title not listed in the switch starts no activity. For a
     * path that does not exist, File.lastModified returns 0.
     */
    public void goToZhuanhuan(Context context, String title, String gesture, String path) {

        File file = new File(path);
        FileInForBean fileInForBean = new FileInForBean();
        fileInForBean.setPath(path);
        fileInForBean.setName(file.getName());
        fileInForBean.setTime(file.lastModified());
        fileInForBean.setSize(FileUtils.getFileLength(file.getAbsolutePath()));
        Intent intent = new Intent();
        String type = getTitleType(title);

        switch (title) {
            case "PDF转Word":
            case "TXT转PDF":
            case "Excel转PDF":
            case "Word转PDF":
            case "PPT转PDF":
            case "PDF转Excel":
            case "PDF转PPT":
            case "PDF转Html":
            case "PDF转TXT":
            case "PDF转CAD":
            case "转成TXT":
            case "转成PDF":
            case "转成Word":
            case "PDF加密":
            case "PDF解密":
            case "CAD转DWF":
            case "CAD转PDF":
                // Most single-file conversions, plus encrypt, decrypt and the CAD conversions,
                // share PdfToWordActivity, which tells them apart by the "title" and "type"
                // extras.
                intent.setClass(context, PdfToWordActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("password", gesture);
                intent.putExtra("data", new Gson().toJson(fileInForBean));
                intent.putExtra("type", type);
                intent.putExtra("isYuLan", true);
                context.startActivity(intent);
                break;
            case "PDF转图片":
            case "PDF旋转":
            case "PDF图片获取":
            case "Word转图片":
            case "Excel转图片":
            case "PPT转图片":
                intent.setClass(context, PdfToImageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("password", gesture);
                intent.putExtra("data", new Gson().toJson(fileInForBean));
                intent.putExtra("type", type);
                intent.putExtra("isYuLan", true);
                context.startActivity(intent);
                break;
            case "PDF压缩":
            case "Word压缩":
            case "PPT压缩":
                intent.setClass(context, PdfCompressActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("password", gesture);
                intent.putExtra("data", new Gson().toJson(fileInForBean));
                intent.putExtra("type", type);
                intent.putExtra("isYuLan", true);
                context.startActivity(intent);
                break;
            case "PDF拆分":
                intent.setClass(context, PdfSplitActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("password", gesture);
                intent.putExtra("data", new Gson().toJson(fileInForBean));
                intent.putExtra("type", type);
                intent.putExtra("isYuLan", true);
                context.startActivity(intent);
                break;
            case "CAD转图片":
            case "CAD版本转换":
                // The CAD image and CAD version screens get an empty password instead of gesture.
                intent.setClass(context, CadToImageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("password", "");
                intent.putExtra("data", new Gson().toJson(fileInForBean));
                intent.putExtra("type", type);
                intent.putExtra("isYuLan", true);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Case-insensitive containment in the combined PDF, Word, PPT, Excel, HTML, EPUB and TXT list.
     * For example, "epub" or ".xlsx" gives true, and ".dwg" gives false.
     */
    public boolean isYulanType(String type) {
        return (pdf + "/" + word + "/" + ppt + "/" + excel + "/" + html + "/.epub/.txt").toUpperCase().contains(type.toUpperCase());
    }

    /**
     * Converts a display name to the same type key that getMenuInfor gives for its title. For
     * example, "PDF拆分" gives "pdfsplit". Titles not listed, such as the merge, watermark, unzip
     * and image tools, return "". The match is case-sensitive.
     */
    private String getTitleType(String title) {
        String type = "";
        switch (title) {
            case "PDF转Word":
                type = "pdftoword";
                break;
            case "PDF转Excel":
                type = "pdftoexcel";
                break;
            case "PDF转PPT":
                type = "pdftoppt";
                break;
            case "PDF转Html":
                type = "pdftohtml";
                break;
            case "PDF转图片":
                type = "pdftoimage";
                break;
            case "PDF转TXT":
                type = "pdftotxt";
                break;
            case "PDF拆分":
                type = "pdfsplit";
                break;
            case "PDF压缩":
                type = "pdfcompress";
                break;
            case "PDF解密":
                type = "pdfdecode";
                break;
            case "PDF图片获取":
                type = "pdfgetimage";
                break;
            case "PDF旋转":
                type = "pdfrotate";
                break;
            case "PDF转CAD":
                type = "pdftocad";
                break;
            case "PDF加密":
                type = "pdfcode";
                break;
            case "Word转图片":
                type = "wordtoimage";
                break;
            case "Word压缩":
                type = "wordcompress";
                break;
            case "CAD版本转换":
                type = "cadversion";
                break;
            case "CAD转图片":
                type = "cadtoimage";
                break;
            case "TXT转PDF":
                type = "txttopdf";
                break;
            case "转成PDF":
                type = "booktopdf";
                break;
            case "转成Word":
                type = "booktoword";
                break;
            case "转成TXT":
                type = "booktotxt";
                break;
            case "CAD转DWF":
                type = "cadtodwf";
                break;
            case "CAD转PDF":
                type = "cadtopdf";
                break;
            case "Excel转PDF":
                type = "exceltopdf";
                break;
            case "Word转PDF":
                type = "wordtopdf";
                break;
            case "Excel转图片":
                type = "exceltoimage";
                break;
            case "PPT转图片":
                type = "ppttoimage";
                break;
            case "PPT转PDF":
                type = "ppttopdf";
                break;
            case "PPT压缩":
                type = "pptcompress";
                break;
        }
        return type;
    }

    /**
     * Exact, case-sensitive match against eleven upper-case extensions without a dot. For example,
     * "PDF" and "XLSX" give true, while "pdf", ".PDF", "PPS", "DPS" and "ET" give false. A null
     * argument throws NullPointerException.
     */
    public boolean isSupportType(String upperCase) {
        if (upperCase.equals("DWG") || upperCase.equals("DXF") || upperCase.equals("DOC") || upperCase.equals("WPS") || upperCase.equals("TXT") || upperCase.equals("PDF") || upperCase.equals("DOCX") || upperCase.equals("XLS") ||
                upperCase.equals("XLSX") || upperCase.equals("PPT") || upperCase.equals("PPTX")) {
            return true;
        } else {
            return false;
        }
    }
}
