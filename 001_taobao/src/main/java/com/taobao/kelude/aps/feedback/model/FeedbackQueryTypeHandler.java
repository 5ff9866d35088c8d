/*
 * Lets MyBatis store a FeedbackQuery in a binary column using Hessian serialization, and read it
 * back. The three read overloads differ only in where the bytes come from: a result set by column
 * name, a result set by column index, or a callable statement. Each returns null for a NULL or
 * empty column. Otherwise it decodes one Hessian object, casts it to FeedbackQuery, and returns
 * null if decoding throws IOException. The write method encodes the parameter with HessianOutput
 * into an in-memory buffer and binds the resulting bytes.
 */
package com.taobao.kelude.aps.feedback.model;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

public class FeedbackQueryTypeHandler extends BaseTypeHandler<FeedbackQuery> {

    @Override
    public FeedbackQuery getNullableResult(ResultSet rs, String columnName) throws SQLException {
        byte[] rawData = rs.getBytes(columnName);
        // A zero-length array is treated like SQL NULL, so an empty column never reaches the
        // decoder.
        if (null == rawData || rawData.length == 0) {
            return null;
        }
        ByteArrayInputStream is = new ByteArrayInputStream(rawData);
        HessianInput hi = new HessianInput(is);
        try {
            // Closing a ByteArrayInputStream has no effect, so readObject can still read every
            // byte after this call.
            is.close();
            return (FeedbackQuery) hi.readObject();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public FeedbackQuery getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        byte[] rawData = rs.getBytes(columnIndex);
        if (null == rawData || rawData.length == 0) {
            return null;
        }
        ByteArrayInputStream is = new ByteArrayInputStream(rawData);
        HessianInput hi = new HessianInput(is);
        try {
            is.close();
            return (FeedbackQuery) hi.readObject();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public FeedbackQuery getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        byte[] rawData = cs.getBytes(columnIndex);
        if (null == rawData || rawData.length == 0) {
            return null;
        }
        ByteArrayInputStream is = new ByteArrayInputStream(rawData);
        HessianInput hi = new HessianInput(is);
        try {
            is.close();
            return (FeedbackQuery) hi.readObject();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, FeedbackQuery parameter, JdbcType jdbcType)
            throws SQLException {
        if (null == parameter) {
            ps.setBytes(i, null);
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        HessianOutput ho = new HessianOutput(bos);
        try {
            ho.writeObject(parameter);
            // Closing the byte buffer has no effect here either, so toByteArray still returns
            // everything writeObject wrote.
            bos.close();
            ps.setBytes(i, bos.toByteArray());
        } catch (IOException e) {}
    }

}
