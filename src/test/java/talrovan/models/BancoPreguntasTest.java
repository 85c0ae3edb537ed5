/*
 * Round-trips a BancoPreguntas holding two Profesor entries and a Usuario creador through Java
 * serialization, and checks that the copy still holds two professors and a creador.
 */
package talrovan.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class BancoPreguntasTest {

  @Test
  public void serializationKeepsProfessorsAndCreador() throws Exception {

    final BancoPreguntas banco = new BancoPreguntas();
    banco.setListaProfesoresPermisos(Arrays.asList(new Profesor(), new Profesor()));
    banco.setCreador(new Usuario());

    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(banco);
    }
    // Reading back from the written bytes yields a new object graph, so the assertions check what
    // survived serialization, not the original instance.
    try (ObjectInputStream in = new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray()))) {
      final BancoPreguntas copy = (BancoPreguntas) in.readObject();
      assertEquals(2, copy.getListaProfesoresPermisos().size());
      assertNotNull(copy.getCreador());
    }
  }

}
