/*
 * Checks small rules in the issue model classes. These are parsing a comma list of assignee ids,
 * the closed-type flag, custom field defaults and flags, and how IssueTypesAndConfigMaps handles
 * null.
 */
package com.taobao.kelude.issue.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ModelRulesTest {

    @Test
    public void templateStatusAssigneesAndClosedType() {
        IssueTemplateStatus status = new IssueTemplateStatus(1, 2, 3, 1);
        status.setAssignedToIds("1, 2");
        assertEquals(Arrays.asList(1, 2), status.getAssignedToIdList());
        // Spaces around ids are accepted, but one id that is not a number gives an empty list
        // rather than the valid ids.
        status.setAssignedToIds("1,x");
        assertEquals(Collections.emptyList(), status.getAssignedToIdList());
        status.setAssignedToIds(null);
        assertEquals(Collections.emptyList(), status.getAssignedToIdList());

        assertTrue(status.isClosedType());
        // 1 reads as closed; 0 and null both read as not closed.
        status.setIsClosedType(0);
        assertFalse(status.isClosedType());
        status.setIsClosedType(null);
        assertFalse(status.isClosedType());
    }

    @Test
    public void customFieldFlagsAndTypeMaps() {
        ProjectCustomField field = new ProjectCustomField();
        assertFalse(field.isDynamic());
        // A new field starts as not dynamic, with isRequired 0 rather than null.
        assertEquals(Integer.valueOf(0), field.getIsRequired());
        field.setDynamicOn(1);
        field.setIsRequired(1);
        assertTrue(field.isDynamic());
        assertEquals(Integer.valueOf(1), field.getIsRequired());

        assertTrue(new IssueTemplateCustomField(1, 2, 0).isSysTemplateConfig());
        assertFalse(new IssueTemplateCustomField(1, 2, 5).isSysTemplateConfig());

        // Null arguments become an empty list and an empty map, while a given list is kept as the
        // same instance.
        IssueTypesAndConfigMaps maps = new IssueTypesAndConfigMaps(null, null);
        assertTrue(maps.getIssueTypeList().isEmpty());
        assertTrue(maps.getTypePlanMap().isEmpty());
        List<IssueType> types = Collections.singletonList(new IssueType());
        assertSame(types, new IssueTypesAndConfigMaps(types, null).getIssueTypeList());
    }
}
