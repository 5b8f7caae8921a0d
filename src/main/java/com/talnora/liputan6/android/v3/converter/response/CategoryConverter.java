/*
 * Converts categories both ways between the API response shape and the app's Category model by
 * copying the same six fields: id, name, slug, item count, enabled flag and sort order. Both
 * methods are static and copy the same set of fields, so a round trip through them keeps every one
 * of these six values.
 */
package com.talnora.liputan6.android.v3.converter.response;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.model.Category;

import javax.inject.Inject;

public class CategoryConverter {
   @Inject
   public CategoryConverter() {
   }

   public static Category toCategory(CategoryApiResponse response) {
      Category category;
      // Null input gives null here, as it does in toCategoryApiResponse, so a missing category
      // stays missing instead of becoming a blank one.
      if(response == null) {
         category = null;
      } else {
         category = new Category();
         category.setId(response.getId());
         category.setName(response.getName());
         category.setSlug(response.getSlug());
         category.setItemCount(response.getItemCount());
         category.setEnabled(response.isEnabled());
         category.setSortOrder(response.getSortOrder());
         return category;
      }

      return category;
   }

   public static CategoryApiResponse toCategoryApiResponse(Category category) {
      CategoryApiResponse response;
      if(category == null) {
         response = null;
      } else {
         response = new CategoryApiResponse();
         response.setId(category.getId());
         response.setName(category.getName());
         response.setSortOrder(category.getSortOrder());
         response.setItemCount(category.getItemCount());
         response.setEnabled(category.isEnabled());
         response.setSlug(category.getSlug());
         return response;
      }

      return response;
   }
}
