/*
 * Static file and number helpers: reading a leading four-digit number from a name, deleting a file
 * tree depth-first, building paths under the app's files directory, and comparing floats with a
 * fixed tolerance. Each method stands alone and logs through Logger under one tag.
 */
package com.dorvovan.util;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public final class FileUtils {
   /**
    * Parses the first four characters, or the whole name when it is shorter, so "1234rest" gives
    * 1234; a null or non-numeric name is logged and gives -1.
    */
   public static int yearOf(String fileName) {
      int result = -1;

      try {
         result = Integer.parseInt(fileName.length() < 4 ? fileName : fileName.substring(0, 4));
      } catch (Exception e) {
         Logger.error("DataUtils", e);
      }

      return result;
   }

   public static boolean deleteRecursively(File file) {
      boolean result = false;
      if (file == null) {
         Logger.warn("DataUtils", "Unable to delete null file");
      } else {
         // Children are deleted first because a directory must be empty before it can be deleted.
         // Their results are only logged, so the return value reflects this file alone.
         if (file.isDirectory()) {
            File[] list = file.listFiles();
            if (list != null) {
               File[] children = list;
               int count = list.length;

               for(int index = 0; index < count; ++index) {
                  File child = children[index];
                  deleteRecursively(child);
               }
            }
         }

         if (file.exists()) {
            if (file.delete()) {
               Logger.debug("DataUtils", "Deleted", file);
               result = true;
            } else {
               Logger.warn("DataUtils", "Unable to delete", file);
            }
         } else {
            Logger.debug("DataUtils", "File does not exist, no need to delete it", file);
         }
      }

      return result;
   }

   public static File receiptCaptureFile(Context context, String captureId) {
      return new File(context.getFilesDir().getAbsolutePath() + "/receipt_capture/" + captureId);
   }

   public static List<File> childrenInSubfolders(File directory, String fileName) {
      List<File> result = new LinkedList();
      File[] files = directory.listFiles();
      if (files != null) {
         for(int i = 0; i < files.length; ++i) {
            // Every entry is used, files included, and the resulting child path is not checked for
            // existence.
            File f = files[i];
            Logger.debug("DataUtils", "Folder: " + f);
            result.add(new File(f, fileName));
         }
      }

      return result;
   }

   public static boolean nearlyEqual(float a, float b) {
      return Math.abs(a - b) < 1e-07;
   }
}
