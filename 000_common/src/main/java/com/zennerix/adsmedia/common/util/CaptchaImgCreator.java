/*
 * Draws a short code as a PNG and streams it into an HTTP response. instance wraps the code, and
 * writeImg calls draw to build the image before sending it. The picture has a light background,
 * six random lines and forty random dots, with each character tilted and drawn in a darker random
 * colour so the text stands out from the noise.
 */
package com.zennerix.adsmedia.common.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 图片验证码：把验证码画成 PNG 写到响应里
 */
public final class CaptchaImgCreator {

    private static final Logger log = LoggerFactory.getLogger(CaptchaImgCreator.class);

    private static final int CHAR_WIDTH = 24;
    private static final int PADDING = 10;
    private static final int HEIGHT = 40;
    private static final int NOISE_LINES = 6;
    private static final int NOISE_DOTS = 40;

    private final String code;

    private CaptchaImgCreator(String code) {
        this.code = code;
    }

    /**
     * @param code 要画的验证码
     */
    public static CaptchaImgCreator instance(String code) {
        return new CaptchaImgCreator(code);
    }

    /**
     * 生成图片，以 image/png 写入响应，并禁止缓存。写出失败（如客户端已断开）只记日志。
     */
    public void writeImg(HttpServletResponse response) {
        BufferedImage image = draw();
        // Headers are set before getOutputStream is written to, so they go out with the response.
        // An Expires value of 0 is a date already in the past.
        response.setContentType("image/png");
        response.setHeader("Cache-Control", "no-store, no-cache, must-revalidate");
        response.setHeader("Pragma", "no-cache");
        response.setDateHeader("Expires", 0);
        try {
            OutputStream out = response.getOutputStream();
            ImageIO.write(image, "png", out);
            out.flush();
        } catch (IOException e) {
            log.warn("write captcha image failed", e);
        }
    }

    private BufferedImage draw() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // Width grows with the code. A four-character code gives 10 * 2 + 24 * 4 = 116 pixels at a
        // fixed 40 pixel height. An empty code gives a 20 pixel wide image holding only noise.
        int width = PADDING * 2 + CHAR_WIDTH * code.length();
        BufferedImage image = new BufferedImage(width, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(randomColor(220, 255));
            g.fillRect(0, 0, width, HEIGHT);

            // 干扰线
            g.setStroke(new BasicStroke(1.2f));
            for (int i = 0; i < NOISE_LINES; i++) {
                g.setColor(randomColor(140, 210));
                g.drawLine(random.nextInt(width), random.nextInt(HEIGHT),
                        random.nextInt(width), random.nextInt(HEIGHT));
            }
            // 噪点
            for (int i = 0; i < NOISE_DOTS; i++) {
                image.setRGB(random.nextInt(width), random.nextInt(HEIGHT), randomColor(100, 200).getRGB());
            }

            // 字符，各自随机颜色和小角度旋转
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < code.length(); i++) {
                // Each character sits in its own 24 pixel slot: for four characters, x is 12, 36,
                // 60 and 84. The baseline y is 30 shifted by -3 to 3, since the upper bound of
                // nextInt is exclusive.
                int x = PADDING + i * CHAR_WIDTH + 2;
                int y = HEIGHT - 10 + random.nextInt(-3, 4);
                // Tilt ranges from -25 to 25 degrees, around a pivot at the slot's centre and 10
                // pixels above the baseline.
                double theta = Math.toRadians(random.nextInt(-25, 26));
                g.setColor(randomColor(20, 120));
                g.rotate(theta, x + CHAR_WIDTH / 2.0, y - 10);
                g.drawString(String.valueOf(code.charAt(i)), x, y);
                // Rotating back by the same angle about the same pivot restores the transform, so
                // each character tilts on its own instead of adding up the earlier tilts.
                g.rotate(-theta, x + CHAR_WIDTH / 2.0, y - 10);
            }
        } finally {
            g.dispose();
        }
        return image;
    }

    /**
     * Each channel falls in [min, max). With the bands used above, text stays dark (20 to 119)
     * against a light background (220 to 254).
     */
    private static Color randomColor(int min, int max) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return new Color(random.nextInt(min, max), random.nextInt(min, max), random.nextInt(min, max));
    }
}
