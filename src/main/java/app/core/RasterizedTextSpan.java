/*
 * A text replacement span that draws one glyph from a GlyphTable at the height of the surrounding
 * line. getSize reads the glyph's height and width from table fields, derives a scale from the
 * paint's line height, and stores the scaled width in advance. draw then uses advance to paint any
 * background and draws the glyph's two chars in the table's typeface. draw depends on getSize
 * having run first; until then advance is -1. The span may merge other character styles into a
 * cached paint before drawing.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class RasterizedTextSpan extends ReplacementSpan {
   public final GlyphTable rasterizer;
   /**
    * Reused on every getSize call instead of allocating new metrics each time.
    */
   public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
   /**
    * Scaled glyph width in pixels, written by getSize and read by draw.
    */
   public short advance = -1;
   public float scale = 1.0F;
   /**
    * Created on first use and reused by later draws whenever other styles must be merged into the
    * paint.
    */
   public TextPaint paintCache;

   public RasterizedTextSpan(GlyphTable rasterizer) {
      CoreHelpers.checkNotNull(rasterizer, "rasterizer cannot be null");
      this.rasterizer = rasterizer;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      TextPaint textPaint = null;
      boolean isSpanned = text instanceof Spanned;
      int index = 0;
      if (isSpanned) {
         Spanned spanned = (Spanned) text;
         CharacterStyle[] styles = spanned.getSpans(start, end, CharacterStyle.class);
         // When this span is the only CharacterStyle in the range, the incoming paint is used as
         // is; otherwise a copy has each style applied, so colours and similar settings from other
         // spans still show.
         if (styles.length == 0 || styles.length == 1 && styles[0] == this) {
            if (paint instanceof TextPaint) {
               textPaint = (TextPaint) paint;
            }
         } else {
            if (this.paintCache == null) {
               this.paintCache = new TextPaint();
            }

            textPaint = this.paintCache;
            textPaint.set(paint);

            while (index < styles.length) {
               styles[index].updateDrawState(textPaint);
               ++index;
            }
         }
      } else if (paint instanceof TextPaint) {
         textPaint = (TextPaint) paint;
      }

      // A nonzero bgColor fills the rectangle from x to x + advance between top and bottom. The
      // paint's colour and style are then restored because the same paint object is used for the
      // glyph.
      if (textPaint != null && textPaint.bgColor != 0) {
         float right = this.advance + x;
         int color = textPaint.getColor();
         Paint.Style style = textPaint.getStyle();
         textPaint.setColor(textPaint.bgColor);
         textPaint.setStyle(Paint.Style.FILL);
         canvas.drawRect(x, (float) top, right, (float) bottom, textPaint);
         textPaint.setStyle(style);
         textPaint.setColor(color);
      }

      Tracing.getInstance().getClass();
      float baseline = (float) y;
      // If no TextPaint was obtained, the paint passed in is used unchanged.
      if (textPaint != null) {
         paint = textPaint;
      }

      GlyphTable glyphs = this.rasterizer;
      SourceHolder source = glyphs.table;
      Typeface glyphTypeface = (Typeface) source.typeface;
      // The previous typeface is saved and put back after drawing, so text drawn later with this
      // paint keeps its own font.
      Typeface previousTypeface = paint.getTypeface();
      paint.setTypeface(glyphTypeface);
      // Each glyph is stored as a pair of chars.
      canvas.drawText((char[]) source.chars, glyphs.index * 2, 2, x, baseline, paint);
      paint.setTypeface(previousTypeface);
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
      Paint.FontMetricsInt fontMetrics = this.fontMetrics;
      paint.getFontMetricsInt(fontMetrics);
      int descent = fontMetrics.descent;
      int ascent = fontMetrics.ascent;
      // Line height is the distance from ascent to descent; for example, ascent -40 and descent 10
      // give 50.
      float lineHeight = 1.0F * Math.abs(descent - ascent);
      GlyphTable glyphs = this.rasterizer;
      BaseView table = glyphs.getTable();
      // Field slot 14 holds the glyph height; an offset of 0 means the field is absent, and the
      // height is then 0.
      int heightOffset = table.getOffset(14);
      short glyphWidth = 0;
      short glyphHeight;
      if (heightOffset != 0) {
         glyphHeight = ((ByteBuffer) table.buffer).getShort(heightOffset + table.base);
      } else {
         glyphHeight = 0;
      }

      // For example, a line height of 50 and a glyph height of 100 give a scale of 0.5.
      this.scale = lineHeight / (float) glyphHeight;
      BaseView heightTable = glyphs.getTable();
      int repeatedHeightOffset = heightTable.getOffset(14);
      if (repeatedHeightOffset != 0) {
         ((ByteBuffer) heightTable.buffer).getShort(repeatedHeightOffset + heightTable.base);
      }

      BaseView widthTable = glyphs.getTable();
      // Field slot 12 holds the glyph width; if it is absent the width stays 0.
      int widthOffset = widthTable.getOffset(12);
      if (widthOffset != 0) {
         glyphWidth = ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.base);
      }

      // The scaled width is truncated toward zero and then narrowed to short; a width of 80 at
      // scale 0.5 gives an advance of 40.
      this.advance = (short) ((int) ((float) glyphWidth * this.scale));
      // metrics may be null when the caller only needs the width; when it is given, it receives
      // the paint's own metrics, so the span does not change the line height.
      if (metrics != null) {
         metrics.ascent = fontMetrics.ascent;
         metrics.descent = fontMetrics.descent;
         metrics.top = fontMetrics.top;
         metrics.bottom = fontMetrics.bottom;
      }

      return this.advance;
   }
}
