/*
 * Lists the system's collaborations and, when one is picked, shows its date, amount and return in
 * a label under the list. The list model comes from the system once, at construction. Each pick
 * asks the system for that one collaboration, using the nick and title read from the item's text.
 */
package Presentacion;

import Logica.ISistema;
import Logica.datatype.DtColaboracion;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Consulta de colaboración: date, amount and return of one collaboration.
 */
public class ConsultaColaboracion extends JInternalFrame {

    final JList<String> colaboraciones = new JList<>();
    final JLabel datos = new JLabel();

    public ConsultaColaboracion(ISistema sys) {
        super("Consulta de colaboración", true, true, true, true);
        colaboraciones.setModel(sys.listarColaboraciones());
        add(new JScrollPane(colaboraciones), BorderLayout.CENTER);
        add(datos, BorderLayout.SOUTH);
        setSize(500, 300);
        colaboraciones.addListSelectionListener(e -> {
            String item = colaboraciones.getSelectedValue();
            // getSelectedValue is null while the selection is cleared, so those events are
            // ignored.
            if (item != null) {
                // Items read "nick | titulo". The limit of 2 leaves any later " | " inside the
                // title, so "cCC | obraCC" gives nick "cCC" and title "obraCC".
                String[] nickTitulo = item.split(" \\| ", 2);
                DtColaboracion c = sys.consultaColaboracionPropuesta(nickTitulo[0], nickTitulo[1]);
                // The date is formatted as day/month/year, and the amount prints as a float, so 75
                // shows as "75.0".
                datos.setText("Fecha: " + new SimpleDateFormat("dd/MM/yyyy").format(c.getFechaRealizada()) + "  Monto: " + c.getMonto() + "  Retorno: " + c.getRetorno());
            }
        });
    }
}
