/*
 * Stands in for the document work of the app's converter server. Real where PDFBox, POI and ImageIO can do it
 * (merge, split, compress, rotate, watermarks, extract images, render pages, PDF <-> Office/HTML/TXT through the text, image
 * format and size); plain where they can't (CAD, video, OCR: a blank image, a renamed copy or the text path).
 * Several outputs of one job come back as one zip.
 */
package stubserver;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.util.Matrix;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

final class Convert {
    static final Set<String> IMG = Set.of("jpg", "jpeg", "png", "bmp", "gif", "tif", "tiff", "wbmp", "img", "image", "icon", "ico");

    /** Runs the job that the upload path names on the uploaded files; returns the one result file (a zip for several). */
    static File run(String path, Map<String, String> f, List<File> in, List<String> pw, File out) throws Exception {
        out.mkdirs();
        String op = path.substring(path.lastIndexOf('/') + 1).toLowerCase(), stem = stem(in.get(0)), fmt = f.getOrDefault("data_format", "");
        int q = num(f.get("data_quality"), 70);
        switch (op) {
            case "merge":
                if (path.startsWith("/pdf")) return pdfMerge(in, pw, new File(out, outName(f, stem) + ".pdf"));
                return officeMerge(in, fmt.isEmpty() ? "docx" : fmt, new File(out, outName(f, stem) + "." + (fmt.isEmpty() ? "docx" : fmt)));
            case "pdf2img":
                try (PDDocument d = load(in.get(0), pw.get(0))) {
                    return images(d, f, fmt.isEmpty() ? "png" : fmt, stem, out);
                }
            case "word2img": case "ppt2img": case "excel2img":
                try (PDDocument d = textPdf(pages(in.get(0), pw.get(0)))) {
                    return images(d, f, fmt.isEmpty() ? "jpg" : fmt, stem, out);
                }
            case "extractimage": return extract(in.get(0), pw.get(0), f, fmt.isEmpty() ? "jpg" : fmt, stem, out);
            case "pdfrotate":
                try (PDDocument d = load(in.get(0), pw.get(0))) {
                    for (PDPage p : d.getPages()) p.setRotation((p.getRotation() + num(fmt, 90)) % 360);
                    return save(d, new File(out, stem + ".pdf"));
                }
            case "addwatermark": case "delwatermark":
                try (PDDocument d = load(in.get(0), pw.get(0))) {
                    if (op.startsWith("add")) watermark(d, f);
                    else unmark(d);
                    return save(d, new File(out, stem + ".pdf"));
                }
            case "compress":
                return path.startsWith("/img") ? imageCompress(in.get(0), q, out) : pdfCompress(in.get(0), pw.get(0), q, new File(out, stem + ".pdf"));
            case "wordcompress": case "pptcompress": return rezip(in.get(0), q, new File(out, in.get(0).getName().replaceFirst("^\\d+_", "")));
            case "videocompress": return zip(List.of(in.get(0)), new File(out, stem + ".zip"));
            case "split": return split(in.get(0), pw.get(0), f, stem, out);
            case "cad2img": {
                String[] c = (fmt.isEmpty() ? "jpg|1|#FFFFFF|1152*864" : fmt).split("\\|");
                String[] wh = (c.length > 3 ? c[3] : "1152*864").split("\\*");
                BufferedImage img = new BufferedImage(num(wh[0], 1152), num(wh.length > 1 ? wh[1] : "", 864), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(color(c.length > 2 ? c[2] : "#FFFFFF"));
                g.fillRect(0, 0, img.getWidth(), img.getHeight());
                g.dispose();
                return writeImage(img, c[0], q, new File(out, stem + "." + ext(c[0])));
            }
            case "cad2ver": case "cad2dwf": {
                String ext = op.equals("cad2dwf") ? "dwf" : fmt.isEmpty() ? "dwg" : fmt;
                File copy = new File(out.getParentFile(), "tmp/" + stem + (op.equals("cad2ver") ? "_" + f.getOrDefault("data_version", "") : "") + "." + ext);
                copy.getParentFile().mkdirs();
                Files.copy(in.get(0).toPath(), copy.toPath());
                return zip(List.of(copy), new File(out, stem + ".zip"));
            }
            case "wpsocr": case "ocr": return docx(pages(in.get(0), pw.get(0)), new File(out, stem + ".docx"));
        }
        if (op.startsWith("img2") && !op.equals("img2pdf") && !op.equals("img2word") && !op.equals("img2excel"))
            return imageFormat(in.get(0), op.substring(4), stem, out);
        if (op.contains("decode") || op.contains("decrypt"))
            try (PDDocument d = load(in.get(0), pw.get(0))) {
                return save(d, new File(out, stem + ".pdf"));
            }
        int two = op.indexOf('2');
        if (two < 0) throw new IllegalArgumentException("no such job: " + path);
        String src = op.substring(0, two), dst = op.substring(two + 1);
        if (dst.equals("pdf") && IMG.contains(src)) return imagesPdf(in, new File(out, stem + ".pdf"));
        List<String> text = pages(in.get(0), pw.get(0));
        switch (dst) {
            case "word": case "docx": case "doc": return docx(text, new File(out, stem + ".docx"));
            case "excel": case "xlsx": case "xls": return xlsx(text, new File(out, stem + ".xlsx"));
            case "ppt": case "pptx": return pptx(text, new File(out, stem + ".pptx"));
            case "txt": return write(String.join("\n\f", text), new File(out, stem + ".txt"));
            case "html": return zip(List.of(write(html(text), new File(out.getParentFile(), "tmp/" + stem + ".html"))), new File(out, stem + ".zip"));
            case "pdf":
                try (PDDocument d = textPdf(text)) {
                    return save(d, new File(out, stem + ".pdf"));
                }
            case "cad": case "dxf": case "dwg": return zip(List.of(write(dxf(text), new File(out.getParentFile(), "tmp/" + stem + ".dxf"))), new File(out, stem + ".zip"));
            case "img": case "jpg": case "png":
                try (PDDocument d = textPdf(text)) {
                    return images(d, f, dst.equals("png") ? "png" : "jpg", stem, out);
                }
        }
        throw new IllegalArgumentException("no such job: " + path);
    }

    static PDDocument load(File f, String pwd) throws IOException {
        PDDocument d = Loader.loadPDF(f, pwd == null ? "" : pwd);
        d.setAllSecurityToBeRemoved(true);
        return d;
    }

    static File save(PDDocument d, File to) throws IOException {
        d.save(to);
        return to;
    }

    /** page_type all/odd/even/appoint with page_value like "1-3,5"; one list per range (split uses the groups). */
    static List<List<Integer>> pick(Map<String, String> f, int count) {
        String type = f.getOrDefault("page_type", ""), value = f.getOrDefault("page_value", "").replace('，', ',');
        List<List<Integer>> groups = new ArrayList<>();
        if (type.equals("appoint") && !value.isBlank()) {
            for (String g : value.split(",")) {
                String[] ab = g.trim().split("[-~]");
                int a = num(ab[0].trim(), 0), b = ab.length > 1 ? num(ab[1].trim(), a) : a;
                List<Integer> l = new ArrayList<>();
                for (int i = Math.max(1, Math.min(a, b)); i <= Math.min(count, Math.max(a, b)); i++) l.add(i - 1);
                if (!l.isEmpty()) groups.add(l);
            }
            if (!groups.isEmpty()) return groups;
        }
        for (int i = 0; i < count; i++)
            if (type.equals("odd") ? i % 2 == 0 : !type.equals("even") || i % 2 == 1) groups.add(List.of(i));
        return groups;
    }

    static File images(PDDocument d, Map<String, String> f, String fmt, String stem, File out) throws IOException {
        PDFRenderer r = new PDFRenderer(d);
        int q = num(f.get("data_quality"), 100), dpi = q <= 0 ? 72 : q <= 50 ? 110 : 150;
        List<BufferedImage> imgs = new ArrayList<>();
        for (List<Integer> g : pick(f, d.getNumberOfPages())) for (int i : g) imgs.add(r.renderImageWithDPI(i, dpi, ImageType.RGB));
        String merge = f.getOrDefault("merge_all", "0");
        if (imgs.size() > 1 && (merge.equals("1") || merge.equals("2"))) {
            boolean h = merge.equals("1");
            int w = 0, hh = 0;
            for (BufferedImage i : imgs) {
                w = h ? w + i.getWidth() : Math.max(w, i.getWidth());
                hh = h ? Math.max(hh, i.getHeight()) : hh + i.getHeight();
            }
            BufferedImage all = new BufferedImage(w, hh, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = all.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, hh);
            int at = 0;
            for (BufferedImage i : imgs) {
                g.drawImage(i, h ? at : 0, h ? 0 : at, null);
                at += h ? i.getWidth() : i.getHeight();
            }
            g.dispose();
            imgs = List.of(all);
        }
        return many(imgs, fmt, 50 + q / 2, stem, out);
    }

    /** One image comes back as itself, several as stem.zip of stem_1.fmt, stem_2.fmt, ... */
    static File many(List<BufferedImage> imgs, String fmt, int q, String stem, File out) throws IOException {
        if (imgs.isEmpty()) throw new IOException("no pages or images");
        if (imgs.size() == 1) return writeImage(imgs.get(0), fmt, q, new File(out, stem + "." + ext(fmt)));
        List<File> files = new ArrayList<>();
        File tmp = new File(out.getParentFile(), "tmp");
        tmp.mkdirs();
        for (int i = 0; i < imgs.size(); i++) files.add(writeImage(imgs.get(i), fmt, q, new File(tmp, stem + "_" + (i + 1) + "." + ext(fmt))));
        return zip(files, new File(out, stem + ".zip"));
    }

    static File extract(File in, String pwd, Map<String, String> f, String fmt, String stem, File out) throws IOException {
        try (PDDocument d = load(in, pwd)) {
            List<BufferedImage> imgs = new ArrayList<>();
            for (List<Integer> g : pick(f, d.getNumberOfPages()))
                for (int i : g) {
                    PDResources res = d.getPage(i).getResources();
                    if (res == null) continue;
                    for (COSName n : res.getXObjectNames()) {
                        PDXObject x = res.getXObject(n);
                        if (x instanceof PDImageXObject) imgs.add(((PDImageXObject) x).getImage());
                    }
                }
            return many(imgs, fmt, 90, stem, out);
        }
    }

    static File pdfMerge(List<File> in, List<String> pw, File to) throws IOException {
        PDFMergerUtility u = new PDFMergerUtility();
        try (PDDocument d = new PDDocument()) {
            for (int i = 0; i < in.size(); i++)
                try (PDDocument s = load(in.get(i), pw.get(i))) {
                    u.appendDocument(d, s);
                }
            return save(d, to);
        }
    }

    static File officeMerge(List<File> in, String fmt, File to) throws Exception {
        if (fmt.startsWith("ppt")) {
            try (XMLSlideShow dst = new XMLSlideShow()) {
                for (File f : in) {
                    if (!f.getName().toLowerCase().endsWith(".pptx")) {
                        for (String p : pages(f, "")) textSlide(dst, p);
                        continue;
                    }
                    try (InputStream is = new FileInputStream(f); XMLSlideShow s = new XMLSlideShow(is)) {
                        if (dst.getSlides().isEmpty()) dst.setPageSize(s.getPageSize());
                        for (XSLFSlide sl : s.getSlides()) dst.createSlide().importContent(sl);
                    }
                }
                try (OutputStream o = new FileOutputStream(to)) {
                    dst.write(o);
                }
            }
            return to;
        }
        if (fmt.startsWith("xls")) {
            try (XSSFWorkbook dst = new XSSFWorkbook()) {
                DataFormatter df = new DataFormatter();
                for (File f : in)
                    try (Workbook s = WorkbookFactory.create(f, null, true)) {
                        for (Sheet sh : s) {
                            String name = sh.getSheetName();
                            for (int k = 2; dst.getSheet(name) != null; k++) name = sh.getSheetName() + "(" + k + ")";
                            Sheet t = dst.createSheet(name);
                            for (Row row : sh) {
                                Row tr = t.createRow(row.getRowNum());
                                for (Cell c : row) {
                                    Cell tc = tr.createCell(c.getColumnIndex());
                                    if (c.getCellType() == org.apache.poi.ss.usermodel.CellType.NUMERIC) tc.setCellValue(c.getNumericCellValue());
                                    else tc.setCellValue(df.formatCellValue(c));
                                }
                            }
                        }
                    }
                try (OutputStream o = new FileOutputStream(to)) {
                    dst.write(o);
                }
            }
            return to;
        }
        List<String> all = new ArrayList<>();
        for (File f : in) all.add(String.join("\n", pages(f, "")));
        return docx(all, to);
    }

    static File split(File in, String pwd, Map<String, String> f, String stem, File out) throws IOException {
        List<File> parts = new ArrayList<>();
        File tmp = new File(out.getParentFile(), "tmp");
        tmp.mkdirs();
        try (PDDocument d = load(in, pwd)) {
            for (List<Integer> g : pick(f, d.getNumberOfPages())) {
                try (PDDocument p = new PDDocument()) {
                    for (int i : g) p.importPage(d.getPage(i));
                    parts.add(save(p, new File(tmp, stem + "_" + (g.get(0) + 1) + (g.size() > 1 ? "-" + (g.get(g.size() - 1) + 1) : "") + ".pdf")));
                }
            }
        }
        return zip(parts, new File(out, stem + ".zip"));
    }

    /** Draws the text or image on every page inside "/Artifact <</Subtype /Watermark>> BDC ... EMC", which unmark removes. */
    static void watermark(PDDocument d, Map<String, String> f) throws IOException {
        boolean img = "2".equals(f.get("watermark_type"));
        String fn = f.getOrDefault("font_name", ""), raw = f.getOrDefault("text", "").replaceAll("\\s+", " ").strip();
        PDFont std = new PDType1Font(fn.equals("黑体") ? Standard14Fonts.FontName.HELVETICA : fn.equals("楷体")
                ? Standard14Fonts.FontName.TIMES_ITALIC : Standard14Fonts.FontName.TIMES_ROMAN);
        PDFont font = img || raw.chars().allMatch(c -> encodable(std, (char) c)) ? std : font(d);
        StringBuilder t = new StringBuilder();
        for (char c : raw.toCharArray()) t.append(encodable(font, c) ? c : '?');
        String text = t.toString();
        PDImageXObject pic = img ? LosslessFactory.createFromImage(d, read(new File(f.getOrDefault("watermark_image", "")))) : null;
        float size = num(f.get("font_size"), 24), rad = (float) Math.toRadians(num(f.get("rotate"), 0));
        float w = img ? pic.getWidth() * 0.75f : font.getStringWidth(text) / 1000 * size, h = img ? pic.getHeight() * 0.75f : size * 0.7f;
        PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
        gs.setNonStrokingAlphaConstant(Math.max(0, Math.min(100, num(f.get("opacity"), 100))) / 100f);
        gs.setStrokingAlphaConstant(gs.getNonStrokingAlphaConstant());
        COSDictionary mark = new COSDictionary();
        mark.setName(COSName.SUBTYPE, "Watermark");
        for (PDPage p : d.getPages()) {
            PDRectangle box = p.getCropBox();
            float s = img ? Math.min(1, box.getWidth() / 2 / w) : 1, ww = w * s, hh = h * s;
            float ex = Math.abs(ww * (float) Math.cos(rad)) + Math.abs(hh * (float) Math.sin(rad)) + 40;
            float ey = Math.abs(ww * (float) Math.sin(rad)) + Math.abs(hh * (float) Math.cos(rad)) + 40;
            boolean tile = "2".equals(f.get("show_type"));
            try (PDPageContentStream cs = new PDPageContentStream(d, p, PDPageContentStream.AppendMode.APPEND, true, true)) {
                cs.beginMarkedContent(COSName.ARTIFACT, PDPropertyList.create(mark));
                cs.saveGraphicsState();
                cs.setGraphicsStateParameters(gs);
                cs.setNonStrokingColor(color(f.getOrDefault("font_color", "#999999")));
                for (float y = tile ? box.getLowerLeftY() + ey / 2 : box.getLowerLeftY() + box.getHeight() / 2; y < box.getUpperRightY(); y += tile ? ey : box.getHeight())
                    for (float x = tile ? box.getLowerLeftX() + ex / 2 : box.getLowerLeftX() + box.getWidth() / 2; x < box.getUpperRightX(); x += tile ? ex : box.getWidth()) {
                        Matrix m = Matrix.getRotateInstance(rad, x, y);
                        m.translate(-ww / 2, -hh / 2);
                        if (img) {
                            m.scale(ww, hh);
                            cs.drawImage(pic, m);
                            continue;
                        }
                        cs.beginText();
                        cs.setFont(font, size);
                        cs.setTextMatrix(m);
                        cs.showText(text);
                        cs.endText();
                    }
                cs.restoreGraphicsState();
                cs.endMarkedContent();
            }
        }
    }

    /** Drops Watermark annotations and every marked-content sequence whose properties have /Subtype /Watermark. */
    static void unmark(PDDocument d) throws IOException {
        for (PDPage p : d.getPages()) {
            List<PDAnnotation> keep = new ArrayList<>(p.getAnnotations());
            if (keep.removeIf(a -> "Watermark".equals(a.getSubtype()))) p.setAnnotations(keep);
            List<Object> tokens = new PDFStreamParser(p).parse(), kept = new ArrayList<>(), args = new ArrayList<>();
            int skip = 0;
            for (Object t : tokens) {
                if (!(t instanceof Operator)) {
                    args.add(t);
                    continue;
                }
                String op = ((Operator) t).getName();
                if (skip > 0) skip += op.equals("BDC") || op.equals("BMC") ? 1 : op.equals("EMC") ? -1 : 0;
                else if (op.equals("BDC") && args.size() == 2 && isMark(p.getResources(), args.get(1))) skip = 1;
                else {
                    kept.addAll(args);
                    kept.add(t);
                }
                args.clear();
            }
            if (kept.size() == tokens.size()) continue;
            PDStream s = new PDStream(d);
            try (OutputStream o = s.createOutputStream(COSName.FLATE_DECODE)) {
                new ContentStreamWriter(o).writeTokens(kept);
            }
            p.setContents(s);
        }
    }

    static boolean isMark(PDResources res, Object props) {
        COSDictionary c = props instanceof COSDictionary ? (COSDictionary) props : null;
        if (props instanceof COSName && res != null && res.getProperties((COSName) props) != null) c = res.getProperties((COSName) props).getCOSObject();
        return c != null && "Watermark".equals(c.getNameAsString(COSName.SUBTYPE));
    }

    static File pdfCompress(File in, String pwd, int q, File to) throws IOException {
        try (PDDocument d = load(in, pwd)) {
            for (PDPage p : d.getPages()) {
                PDResources res = p.getResources();
                if (res == null) continue;
                for (COSName n : res.getXObjectNames()) {
                    PDXObject x = res.getXObject(n);
                    if (!(x instanceof PDImageXObject)) continue;
                    PDImageXObject img = (PDImageXObject) x;
                    PDImageXObject j = JPEGFactory.createFromImage(d, rgb(img.getImage()), q / 100f);
                    if (j.getCOSObject().getLength() < img.getCOSObject().getLength()) res.put(n, j);
                }
            }
            return save(d, to);
        }
    }

    static File imageCompress(File in, int q, File out) throws IOException {
        BufferedImage img = read(in);
        String fmt = ext(in.getName().substring(in.getName().lastIndexOf('.') + 1));
        if (!fmt.equals("jpg")) {
            double s = Math.max(0.3, q / 100.0);
            BufferedImage t = new BufferedImage(Math.max(1, (int) (img.getWidth() * s)), Math.max(1, (int) (img.getHeight() * s)), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = t.createGraphics();
            g.drawImage(img, 0, 0, t.getWidth(), t.getHeight(), null);
            g.dispose();
            img = t;
        }
        return writeImage(img, fmt, q, new File(out, in.getName().replaceFirst("^\\d+_", "")));
    }

    static File imageFormat(File in, String to, String stem, File out) throws IOException {
        BufferedImage img = read(in);
        if (!to.equals("icon") && !to.equals("ico")) return writeImage(img, to, 90, new File(out, stem + "." + ext(to)));
        double s = Math.min(1, 256.0 / Math.max(img.getWidth(), img.getHeight()));
        BufferedImage t = new BufferedImage(Math.max(1, (int) (img.getWidth() * s)), Math.max(1, (int) (img.getHeight() * s)), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = t.createGraphics();
        g.drawImage(img, 0, 0, t.getWidth(), t.getHeight(), null);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(t, "png", png);
        ByteBuffer b = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN); // ICO header + one entry holding a PNG
        b.putShort((short) 0).putShort((short) 1).putShort((short) 1).put((byte) (t.getWidth() & 255)).put((byte) (t.getHeight() & 255))
                .put((byte) 0).put((byte) 0).putShort((short) 1).putShort((short) 32).putInt(png.size()).putInt(22);
        File to2 = new File(out, stem + ".ico");
        try (OutputStream o = new FileOutputStream(to2)) {
            o.write(b.array());
            png.writeTo(o);
        }
        return to2;
    }

    static File imagesPdf(List<File> in, File to) throws IOException {
        try (PDDocument d = new PDDocument()) {
            for (File f : in) {
                BufferedImage img = read(f);
                PDPage p = new PDPage(new PDRectangle(img.getWidth() * 0.75f, img.getHeight() * 0.75f));
                d.addPage(p);
                try (PDPageContentStream cs = new PDPageContentStream(d, p)) {
                    cs.drawImage(LosslessFactory.createFromImage(d, img), 0, 0, p.getMediaBox().getWidth(), p.getMediaBox().getHeight());
                }
            }
            return save(d, to);
        }
    }

    /** Re-packs an OOXML file at the strongest deflate level and re-encodes its JPEG media at quality q. */
    static File rezip(File in, int q, File to) throws IOException {
        try (ZipFile z = new ZipFile(in); ZipOutputStream o = new ZipOutputStream(new FileOutputStream(to))) {
            o.setLevel(Deflater.BEST_COMPRESSION);
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] b = z.getInputStream(e).readAllBytes();
                if (e.getName().matches("(?i).*media/.*\\.jpe?g")) {
                    ByteArrayOutputStream j = new ByteArrayOutputStream();
                    BufferedImage img = ImageIO.read(new ByteArrayInputStream(b));
                    if (img != null) jpeg(rgb(img), q, ImageIO.createImageOutputStream(j));
                    if (img != null && j.size() < b.length) b = j.toByteArray();
                }
                o.putNextEntry(new ZipEntry(e.getName()));
                o.write(b);
            }
        }
        return to;
    }

    /** The document's text, one string per page where the format has pages. */
    static List<String> pages(File f, String pwd) throws IOException {
        String n = f.getName().toLowerCase(), e = n.substring(n.lastIndexOf('.') + 1);
        if (e.equals("pdf"))
            try (PDDocument d = load(f, pwd)) {
                List<String> l = new ArrayList<>();
                PDFTextStripper s = new PDFTextStripper();
                for (int i = 1; i <= d.getNumberOfPages(); i++) {
                    s.setStartPage(i);
                    s.setEndPage(i);
                    l.add(s.getText(d).strip());
                }
                return l;
            }
        byte[] b = Files.readAllBytes(f.toPath());
        if (e.equals("txt")) return List.of(decode(b));
        if (e.startsWith("htm")) return List.of(strip(decode(b)));
        if (IMG.contains(e)) return List.of(stem(f)); // no recognition here: the plain text path
        try (org.apache.poi.extractor.POITextExtractor x = ExtractorFactory.createExtractor(f)) {
            return List.of(x.getText().strip());
        } catch (Exception notOffice) {
            StringBuilder sb = new StringBuilder();
            if (b.length > 4 && b[0] == 'P' && b[1] == 'K') try (ZipFile z = new ZipFile(f)) { // epub (xhtml) or xps (fpage)
                for (ZipEntry ze : Collections.list(z.entries())) {
                    String x = new String(z.getInputStream(ze).readAllBytes(), StandardCharsets.UTF_8);
                    if (ze.getName().matches("(?i).*\\.x?html?")) sb.append(strip(x)).append('\n');
                    else if (ze.getName().endsWith(".fpage")) {
                        Matcher mt = Pattern.compile("UnicodeString=\"([^\"]*)\"").matcher(x);
                        while (mt.find()) sb.append(mt.group(1)).append('\n');
                    }
                }
            }
            return List.of(sb.length() > 0 ? sb.toString().strip() : stem(f));
        }
    }

    static PDDocument textPdf(List<String> pages) throws IOException {
        PDDocument d = new PDDocument();
        PDFont font = font(d);
        float size = 11, lead = 15, margin = 50, w = PDRectangle.A4.getWidth() - 2 * margin;
        for (String text : pages) {
            List<String> lines = new ArrayList<>();
            for (String raw : text.split("\r?\n", -1)) {
                StringBuilder line = new StringBuilder();
                for (char c : raw.replace('\t', ' ').toCharArray()) {
                    String ch = encodable(font, c) ? String.valueOf(c) : "?";
                    if (line.length() > 0 && font.getStringWidth(line + ch) / 1000 * size > w) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                    line.append(ch);
                }
                lines.add(line.toString());
            }
            for (int at = 0; at == 0 || at < lines.size(); at += 48) {
                PDPage p = new PDPage(PDRectangle.A4);
                d.addPage(p);
                try (PDPageContentStream cs = new PDPageContentStream(d, p)) {
                    cs.beginText();
                    cs.setFont(font, size);
                    cs.setLeading(lead);
                    cs.newLineAtOffset(margin, PDRectangle.A4.getHeight() - margin);
                    for (String l : lines.subList(at, Math.min(lines.size(), at + 48))) {
                        cs.showText(l);
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
        }
        return d;
    }

    static PDFont font(PDDocument d) throws IOException {
        for (String p : new String[]{"/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf", "/usr/share/fonts/truetype/arphic/uming.ttf",
                "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf", "/usr/share/fonts/truetype/liberation/LiberationSans-Regular.ttf"})
            if (new File(p).isFile()) return PDType0Font.load(d, new File(p));
        return new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    }

    static boolean encodable(PDFont font, char c) {
        try {
            font.encode(String.valueOf(c));
            return c >= ' ';
        } catch (Exception e) {
            return false;
        }
    }

    static File docx(List<String> pages, File to) throws IOException {
        try (XWPFDocument d = new XWPFDocument(); OutputStream o = new FileOutputStream(to)) {
            for (int i = 0; i < pages.size(); i++) {
                String[] lines = pages.get(i).split("\r?\n");
                for (int j = 0; j < lines.length; j++) {
                    XWPFRun r = d.createParagraph().createRun();
                    r.setText(lines[j]);
                    if (j == lines.length - 1 && i < pages.size() - 1) r.addBreak(BreakType.PAGE);
                }
            }
            d.write(o);
        }
        return to;
    }

    static File xlsx(List<String> pages, File to) throws IOException {
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream o = new FileOutputStream(to)) {
            Sheet s = wb.createSheet("Sheet1");
            int r = 0;
            for (String p : pages)
                for (String line : p.split("\r?\n")) {
                    Row row = s.createRow(r++);
                    String[] cells = line.trim().split("\t| {2,}");
                    for (int c = 0; c < cells.length; c++) row.createCell(c).setCellValue(cells[c]);
                }
            wb.write(o);
        }
        return to;
    }

    static File pptx(List<String> pages, File to) throws IOException {
        try (XMLSlideShow s = new XMLSlideShow(); OutputStream o = new FileOutputStream(to)) {
            for (String p : pages) textSlide(s, p);
            s.write(o);
        }
        return to;
    }

    static void textSlide(XMLSlideShow s, String text) {
        XSLFTextBox box = s.createSlide().createTextBox();
        box.setAnchor(new Rectangle2D.Double(30, 30, s.getPageSize().width - 60, s.getPageSize().height - 60));
        box.setText(text);
    }

    static String html(List<String> pages) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>\n");
        for (String p : pages) {
            b.append("<div class=\"page\">\n");
            for (String l : p.split("\r?\n"))
                b.append("<p>").append(l.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>\n");
            b.append("</div>\n");
        }
        return b.append("</body></html>\n").toString();
    }

    /** A DXF drawing holding the text, one TEXT entity per line. */
    static String dxf(List<String> pages) {
        StringBuilder b = new StringBuilder("0\nSECTION\n2\nENTITIES\n");
        double y = 0;
        for (String p : pages) for (String l : p.split("\r?\n")) {
            b.append("0\nTEXT\n8\n0\n10\n0\n20\n").append(y).append("\n40\n2.5\n1\n").append(l).append('\n');
            y -= 4;
        }
        return b.append("0\nENDSEC\n0\nEOF\n").toString();
    }

    static BufferedImage read(File f) throws IOException {
        BufferedImage img = ImageIO.read(f);
        if (img == null) throw new IOException("unreadable image: " + f.getName());
        return img;
    }

    static BufferedImage rgb(BufferedImage img) {
        if (img.getType() == BufferedImage.TYPE_INT_RGB) return img;
        BufferedImage t = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = t.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, t.getWidth(), t.getHeight());
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return t;
    }

    static File writeImage(BufferedImage img, String fmt, int q, File to) throws IOException {
        fmt = ext(fmt);
        if (fmt.equals("jpg")) {
            to.delete();
            jpeg(rgb(img), q, ImageIO.createImageOutputStream(to));
        } else if (!ImageIO.write(fmt.equals("bmp") ? rgb(img) : img, fmt, to)) throw new IOException("no writer for " + fmt);
        return to;
    }

    static void jpeg(BufferedImage img, int q, ImageOutputStream o) throws IOException {
        ImageWriter w = ImageIO.getImageWritersByFormatName("jpg").next();
        ImageWriteParam p = w.getDefaultWriteParam();
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(Math.max(0.05f, Math.min(1f, q / 100f)));
        try (o) {
            w.setOutput(o);
            w.write(null, new IIOImage(img, null, null), p);
        } finally {
            w.dispose();
        }
    }

    static File zip(List<File> files, File to) throws IOException {
        try (ZipOutputStream o = new ZipOutputStream(new FileOutputStream(to), StandardCharsets.UTF_8)) {
            for (File f : files) {
                o.putNextEntry(new ZipEntry(f.getName()));
                Files.copy(f.toPath(), o);
            }
        }
        return to;
    }

    static File write(String s, File to) throws IOException {
        to.getParentFile().mkdirs();
        Files.writeString(to.toPath(), s);
        return to;
    }

    static String decode(byte[] b) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return new String(b, Charset.forName("GB18030"));
        }
    }

    static String strip(String html) {
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("(?i)<br\\s*/?>|</p>|</div>", "\n")
                .replaceAll("<[^>]+>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").strip();
    }

    static String ext(String fmt) {
        fmt = fmt.toLowerCase();
        return fmt.equals("jpeg") ? "jpg" : fmt.equals("tif") ? "tiff" : fmt;
    }

    static String stem(File f) {
        String n = f.getName().replaceFirst("^\\d+_", "");
        return n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n;
    }

    static String outName(Map<String, String> f, String stem) {
        String n = new File(f.getOrDefault("output_filename", "")).getName().trim();
        return n.isEmpty() ? stem : n;
    }

    static Color color(String s) {
        try {
            return Color.decode(s.startsWith("#") ? s : "#" + s);
        } catch (NumberFormatException e) {
            return Color.WHITE;
        }
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
