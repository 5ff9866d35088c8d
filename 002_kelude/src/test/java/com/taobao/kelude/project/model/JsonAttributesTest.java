/*
 * Checks models that keep extra attributes in a JSON text field. Project reads and writes
 * attributes through its other string. Repo's other JSON handles map input and broken text, and
 * UserTrackDataDTO parses stored JSON when built from UserTrackData.
 */
package com.taobao.kelude.project.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taobao.kelude.admin.model.UserTrackData;
import com.taobao.kelude.admin.model.dto.UserTrackDataDTO;
import com.taobao.kelude.app.model.Repo;

import java.util.Collections;

import org.junit.Test;

public class JsonAttributesTest {

    @Test
    public void projectAttributesLiveInOther() {
        Project project = new Project();
        project.setOther("{\"owner\":\"alice\"}");
        project.setAttr("level", 3);
        assertEquals("alice", project.getAttr("owner"));
        assertEquals(3, project.getAttr("level"));
        assertEquals(3, (int) project.getOtherJson().getInteger("level"));
        assertNull(project.getAttr("missing"));

        // Text that is not JSON reads as having no attributes, and a later setAttr still stores
        // its value.
        project.setOther("not json");
        assertNull(project.getAttr("owner"));
        project.setAttr("owner", "bob");
        assertEquals("bob", project.getAttr("owner"));
    }

    @Test
    public void repoOtherMapAndTrackDataDto() {
        Repo repo = new Repo();
        repo.setOther(Collections.<String, Object>singletonMap("branch", "master"));
        assertEquals("master", repo.getOtherJson().getString("branch"));
        repo.setOther("{broken");
        // Broken JSON yields an empty object, not null.
        assertEquals(0, repo.getOtherJson().size());

        UserTrackData data = new UserTrackData();
        data.setId(9L);
        data.setCountStatisticData("{\"issues\":4}");
        UserTrackDataDTO dto = new UserTrackDataDTO(data);
        assertEquals(Long.valueOf(9), dto.getId());
        assertEquals(Integer.valueOf(4), dto.getCountStatisticData().getInteger("issues"));
        // A statistic field that was never set stays null in the DTO.
        assertNull(dto.getTimeStatisticData());
    }
}
